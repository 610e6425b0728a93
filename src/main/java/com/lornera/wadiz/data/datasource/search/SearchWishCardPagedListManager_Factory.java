package com.lornera.wadiz.data.datasource.search;

import provider.Provider;

import resource.Resource;

import factory.ListItem;

public final class SearchWishCardPagedListManager_Factory implements ListItem<SearchWishCardPagedListManager> {
  private final Provider<SearchWishCardDataSource> dataSourceProvider;

  private final Provider<Resource.PagedListConfig> configProvider;

  public SearchWishCardPagedListManager_Factory(Provider<SearchWishCardDataSource> dataSourceProvider,
      Provider<Resource.PagedListConfig> configProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SearchWishCardPagedListManager get() {
    // The data source provider is passed unresolved, unlike the config. The manager can then
    // request data source instances itself later, while the config is fetched once here.
    return newInstance(dataSourceProvider, configProvider.get());
  }

  public static SearchWishCardPagedListManager_Factory create(
      Provider<SearchWishCardDataSource> dataSourceProvider,
      Provider<Resource.PagedListConfig> configProvider) {
    return new SearchWishCardPagedListManager_Factory(dataSourceProvider, configProvider);
  }

  /**
   * Takes the provider rather than an instance for the data source, matching the manager's
   * constructor.
   */
  public static SearchWishCardPagedListManager newInstance(
      Provider<SearchWishCardDataSource> dataSourceProvider, Resource.PagedListConfig config) {
    return new SearchWishCardPagedListManager(dataSourceProvider, config);
  }
}
