/*
 * Builds SearchWishCardDataSource objects for Dagger by combining a SearchDataSource with a
 * RequestPersonalDataListUseCase. get() resolves both from their providers and forwards them to
 * newInstance, which is also the route for callers that already hold the two instances.
 */
package com.lornera.wadiz.data.datasource.search;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.personal.RequestPersonalDataListUseCase;

public final class SearchWishCardDataSource_Factory implements Factory<SearchWishCardDataSource> {
  private final Provider<SearchDataSource> dataSourceProvider;

  private final Provider<RequestPersonalDataListUseCase> requestPersonalDataListUseCaseProvider;

  public SearchWishCardDataSource_Factory(Provider<SearchDataSource> dataSourceProvider,
      Provider<RequestPersonalDataListUseCase> requestPersonalDataListUseCaseProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.requestPersonalDataListUseCaseProvider = requestPersonalDataListUseCaseProvider;
  }

  @Override
  public SearchWishCardDataSource get() {
    // Arguments go in the constructor's order, search data source first and use case second; every
    // call resolves both again and yields a new SearchWishCardDataSource.
    return newInstance(dataSourceProvider.get(), requestPersonalDataListUseCaseProvider.get());
  }

  public static SearchWishCardDataSource_Factory create(
      Provider<SearchDataSource> dataSourceProvider,
      Provider<RequestPersonalDataListUseCase> requestPersonalDataListUseCaseProvider) {
    return new SearchWishCardDataSource_Factory(dataSourceProvider,
        requestPersonalDataListUseCaseProvider);
  }

  /**
   * No checks happen here; whatever is passed, including null, goes straight to the constructor.
   */
  public static SearchWishCardDataSource newInstance(SearchDataSource dataSource,
      RequestPersonalDataListUseCase requestPersonalDataListUseCase) {
    return new SearchWishCardDataSource(dataSource, requestPersonalDataListUseCase);
  }
}
