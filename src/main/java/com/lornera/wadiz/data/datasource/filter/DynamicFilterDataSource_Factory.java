/*
 * Supplies DynamicFilterDataSource objects to Dagger by combining four dependencies: a
 * RemoteConfigRepository, a ZenroTiaUseCase, a SearchHistory and a
 * HomeRecentUseCase.RecentProductsUseCaseBuilder. Each is held as a Provider and resolved only
 * when get() runs. get() then passes all four, in that fixed order, to newInstance, which calls
 * the DynamicFilterDataSource constructor, so each call makes a new data source.
 */
package com.lornera.wadiz.data.datasource.filter;

import javax.inject.Provider;

import app.filter.ZenroTiaUseCase;

import app.search2.SearchHistory;

import home.usecase.HomeRecentUseCase;

import com.lornera.wadiz.data.repository.RemoteConfigRepository;

import dagger.internal.Factory;

public final class DynamicFilterDataSource_Factory implements Factory<DynamicFilterDataSource> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<ZenroTiaUseCase> zenroTiaProvider;

  private final Provider<SearchHistory> keywordHistoryProvider;

  /**
   * The data source receives the builder itself, not a use case built from it.
   */
  private final Provider<HomeRecentUseCase.RecentProductsUseCaseBuilder> recentUseCaseBuilderProvider;

  public DynamicFilterDataSource_Factory(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ZenroTiaUseCase> zenroTiaProvider,
      Provider<SearchHistory> keywordHistoryProvider,
      Provider<HomeRecentUseCase.RecentProductsUseCaseBuilder> recentUseCaseBuilderProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.zenroTiaProvider = zenroTiaProvider;
    this.keywordHistoryProvider = keywordHistoryProvider;
    this.recentUseCaseBuilderProvider = recentUseCaseBuilderProvider;
  }

  @Override
  public DynamicFilterDataSource get() {
    // The four providers are resolved left to right in argument order. If any get() throws, the
    // later ones are not called and no data source is built.
    return newInstance(remoteConfigRepositoryProvider.get(), zenroTiaProvider.get(), keywordHistoryProvider.get(), recentUseCaseBuilderProvider.get());
  }

  public static DynamicFilterDataSource_Factory create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ZenroTiaUseCase> zenroTiaProvider,
      Provider<SearchHistory> keywordHistoryProvider,
      Provider<HomeRecentUseCase.RecentProductsUseCaseBuilder> recentUseCaseBuilderProvider) {
    return new DynamicFilterDataSource_Factory(remoteConfigRepositoryProvider, zenroTiaProvider, keywordHistoryProvider, recentUseCaseBuilderProvider);
  }

  public static DynamicFilterDataSource newInstance(
      RemoteConfigRepository remoteConfigRepository, ZenroTiaUseCase zenroTia,
      SearchHistory keywordHistory, HomeRecentUseCase.RecentProductsUseCaseBuilder recentUseCaseBuilder) {
    return new DynamicFilterDataSource(remoteConfigRepository, zenroTia, keywordHistory, recentUseCaseBuilder);
  }
}
