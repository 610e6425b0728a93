package com.lornera.wadiz.data.repository;

import Jd.a_2;

import com.lornera.wadiz.data.datasource.remoteConfig.RemoteConfigDataSource;

import dagger.internal.Factory;

/**
 * Builds RemoteConfigRepository around a RemoteConfigDataSource from the injected a_2.
 */
public final class RemoteConfigRepository_Factory implements Factory<RemoteConfigRepository> {
  private final a_2<RemoteConfigDataSource> dataSourceProvider;

  public RemoteConfigRepository_Factory(a_2<RemoteConfigDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // The data source is re-fetched for every new repository, so this factory shares nothing
    // between calls.
    return newInstance(dataSourceProvider.get());
  }

  public static RemoteConfigRepository_Factory create(
      a_2<RemoteConfigDataSource> dataSourceProvider) {
    return new RemoteConfigRepository_Factory(dataSourceProvider);
  }

  public static RemoteConfigRepository newInstance(RemoteConfigDataSource dataSource) {
    return new RemoteConfigRepository(dataSource);
  }
}
