/*
 * Stores two Providers and, on each get(), pulls one value from each and passes them by position
 * to the SearchProductRepository constructor through newInstance.
 */
package com.lornera.wadiz.data.repository;

import javax.inject.Provider;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizPlatformDataSource;

import dagger.internal.Factory;

/**
 * Builds SearchProductRepository from a DataManager and a WadizPlatformDataSource, each supplied
 * by its own Provider.
 */
public final class SearchProductRepository_Factory implements Factory<SearchProductRepository> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<WadizPlatformDataSource> platformDataSourceProvider;

  public SearchProductRepository_Factory(Provider<DataManager> dataManagerProvider,
      Provider<WadizPlatformDataSource> platformDataSourceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.platformDataSourceProvider = platformDataSourceProvider;
  }

  @Override
  public SearchProductRepository get() {
    // Both Providers are queried on every call, the DataManager first; a new repository results
    // each time, and any sharing of either dependency is decided by the Providers.
    return newInstance(dataManagerProvider.get(), platformDataSourceProvider.get());
  }

  public static SearchProductRepository_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<WadizPlatformDataSource> platformDataSourceProvider) {
    return new SearchProductRepository_Factory(dataManagerProvider, platformDataSourceProvider);
  }

  /**
   * Static path that skips the Providers, for callers that already hold both dependencies.
   */
  public static SearchProductRepository newInstance(DataManager dataManager,
      WadizPlatformDataSource platformDataSource) {
    return new SearchProductRepository(dataManager, platformDataSource);
  }
}
