/*
 * Builds SearchWishCardPagedListManager objects for Dagger from a PagedList.Config and the
 * SearchWishCardDataSource provider itself. Unlike the config, the data source is not resolved
 * here: the Provider object is handed on, so the manager decides when and how often to obtain a
 * data source.
 */
package com.lornera.wadiz.data.datasource.search;

import javax.inject.Provider;

import androidx.paging.PagedList;

import dagger.internal.Factory;

public final class SearchWishCardPagedListManager_Factory implements Factory<SearchWishCardPagedListManager> {
  private final Provider<SearchWishCardDataSource> dataSourceProvider;

  private final Provider<PagedList.Config> configProvider;

  public SearchWishCardPagedListManager_Factory(Provider<SearchWishCardDataSource> dataSourceProvider,
      Provider<PagedList.Config> configProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SearchWishCardPagedListManager get() {
    // Only configProvider is resolved; dataSourceProvider is passed as is, because newInstance and
    // the manager's constructor take a Provider of SearchWishCardDataSource, not an instance.
    return newInstance(dataSourceProvider, configProvider.get());
  }

  public static SearchWishCardPagedListManager_Factory create(
      Provider<SearchWishCardDataSource> dataSourceProvider,
      Provider<PagedList.Config> configProvider) {
    return new SearchWishCardPagedListManager_Factory(dataSourceProvider, configProvider);
  }

  public static SearchWishCardPagedListManager newInstance(
      Provider<SearchWishCardDataSource> dataSourceProvider, PagedList.Config config) {
    return new SearchWishCardPagedListManager(dataSourceProvider, config);
  }
}
