/*
 * Holds a Provider of the data source and turns each get() into a new RemoteConfigRepository
 * around a freshly requested data source.
 */
package com.lornera.wadiz.data.repository;

import javax.inject.Provider;

import com.lornera.wadiz.data.datasource.remoteConfig.RemoteConfigDataSource;

import dagger.internal.Factory;

/**
 * Builds RemoteConfigRepository around a RemoteConfigDataSource from the injected Provider.
 */
public final class RemoteConfigRepository_Factory implements Factory<RemoteConfigRepository> {
  private final Provider<RemoteConfigDataSource> dataSourceProvider;

  public RemoteConfigRepository_Factory(Provider<RemoteConfigDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // The Provider is asked again on every call, so whether repositories share one data source
    // depends on that Provider, not on this factory.
    return newInstance(dataSourceProvider.get());
  }

  public static RemoteConfigRepository_Factory create(
      Provider<RemoteConfigDataSource> dataSourceProvider) {
    return new RemoteConfigRepository_Factory(dataSourceProvider);
  }

  public static RemoteConfigRepository newInstance(RemoteConfigDataSource dataSource) {
    return new RemoteConfigRepository(dataSource);
  }
}
