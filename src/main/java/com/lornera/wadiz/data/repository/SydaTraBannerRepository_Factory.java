package com.lornera.wadiz.data.repository;

import Jd.a_2;

import android.content.Context;

import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAdvertiseDataSource;

import dagger.internal.Factory;

/**
 * Builds SydaTraBannerRepository from an advertise data source and an Android Context.
 */
public final class SydaTraBannerRepository_Factory implements Factory<SydaTraBannerRepository> {
  private final a_2<WadizAdvertiseDataSource> advertiseDataSourceProvider;

  private final a_2<Context> contextProvider;

  /**
   * The field names carry no binding: only the position of each a_2 decides which value reaches
   * which constructor argument.
   */
  public SydaTraBannerRepository_Factory(
      a_2<WadizAdvertiseDataSource> advertiseDataSourceProvider,
      a_2<Context> contextProvider) {
    this.advertiseDataSourceProvider = advertiseDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SydaTraBannerRepository get() {
    // Both values are fetched on every call. The Context is whatever the a_2 yields; this factory
    // does not choose between application and activity Context.
    return newInstance(advertiseDataSourceProvider.get(), contextProvider.get());
  }

  public static SydaTraBannerRepository_Factory create(
      a_2<WadizAdvertiseDataSource> advertiseDataSourceProvider,
      a_2<Context> contextProvider) {
    return new SydaTraBannerRepository_Factory(advertiseDataSourceProvider, contextProvider);
  }

  public static SydaTraBannerRepository newInstance(
      WadizAdvertiseDataSource advertiseDataSource, Context context) {
    return new SydaTraBannerRepository(advertiseDataSource, context);
  }
}
