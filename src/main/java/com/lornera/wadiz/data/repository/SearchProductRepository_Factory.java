package com.lornera.wadiz.data.repository;

import Jd.a_2;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizPlatformDataSource;

import dagger.internal.Factory;

/**
 * Builds SearchProductRepository from a DataManager and a WadizPlatformDataSource, each supplied
 * by its own a_2.
 */
public final class SearchProductRepository_Factory implements Factory<SearchProductRepository> {
  private final a_2<DataManager> dataManagerProvider;

  private final a_2<WadizPlatformDataSource> platformDataSourceProvider;

  public SearchProductRepository_Factory(a_2<DataManager> dataManagerProvider,
      a_2<WadizPlatformDataSource> platformDataSourceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.platformDataSourceProvider = platformDataSourceProvider;
  }

  @Override
  public SearchProductRepository get() {
    // Both dependencies are fetched on every call, in constructor order, and a fresh repository is
    // returned each time.
    return newInstance(dataManagerProvider.get(), platformDataSourceProvider.get());
  }

  public static SearchProductRepository_Factory create(a_2<DataManager> dataManagerProvider,
      a_2<WadizPlatformDataSource> platformDataSourceProvider) {
    return new SearchProductRepository_Factory(dataManagerProvider, platformDataSourceProvider);
  }

  /**
   * The argument order must follow the SearchProductRepository constructor.
   */
  public static SearchProductRepository newInstance(DataManager dataManager,
      WadizPlatformDataSource platformDataSource) {
    return new SearchProductRepository(dataManager, platformDataSource);
  }
}
