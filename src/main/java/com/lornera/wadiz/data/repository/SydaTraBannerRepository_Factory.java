package com.lornera.wadiz.data.repository;

import javax.inject.Provider;

import android.content.Context;

import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAdvertiseDataSource;

import dagger.internal.Factory;

/**
 * Builds SydaTraBannerRepository from an advertise data source and an Android Context.
 */
public final class SydaTraBannerRepository_Factory implements Factory<SydaTraBannerRepository> {
  private final Provider<WadizAdvertiseDataSource> advertiseDataSourceProvider;

  private final Provider<Context> contextProvider;

  /**
   * The field names carry no binding: only the position of each Provider decides which value reaches
   * which constructor argument.
   */
  public SydaTraBannerRepository_Factory(
      Provider<WadizAdvertiseDataSource> advertiseDataSourceProvider,
      Provider<Context> contextProvider) {
    this.advertiseDataSourceProvider = advertiseDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SydaTraBannerRepository get() {
    // Both values are fetched on every call. The Context is whatever the Provider yields; this factory
    // does not choose between application and activity Context.
    return newInstance(advertiseDataSourceProvider.get(), contextProvider.get());
  }

  public static SydaTraBannerRepository_Factory create(
      Provider<WadizAdvertiseDataSource> advertiseDataSourceProvider,
      Provider<Context> contextProvider) {
    return new SydaTraBannerRepository_Factory(advertiseDataSourceProvider, contextProvider);
  }

  public static SydaTraBannerRepository newInstance(
      WadizAdvertiseDataSource advertiseDataSource, Context context) {
    return new SydaTraBannerRepository(advertiseDataSource, context);
  }
}
