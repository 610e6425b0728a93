/*
 * Builds WadizStoreServiceDataSource objects for Dagger around a WadizStoreServiceApiProvider
 * obtained from the injected provider.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource;

import javax.inject.Provider;

import com.lornera.wadiz.data.remote.WadizStoreServiceApiProvider;

import dagger.internal.Factory;

public final class WadizStoreServiceDataSource_Factory implements Factory<WadizStoreServiceDataSource> {
  private final Provider<WadizStoreServiceApiProvider> providerProvider;

  public WadizStoreServiceDataSource_Factory(
      Provider<WadizStoreServiceApiProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public WadizStoreServiceDataSource get() {
    // Each call resolves the API provider and constructs a separate WadizStoreServiceDataSource;
    // whether these share one API provider is decided by how providerProvider is scoped.
    return newInstance(providerProvider.get());
  }

  public static WadizStoreServiceDataSource_Factory create(
      Provider<WadizStoreServiceApiProvider> providerProvider) {
    return new WadizStoreServiceDataSource_Factory(providerProvider);
  }

  /**
   * Direct construction from a ready API provider, skipping the Provider indirection.
   */
  public static WadizStoreServiceDataSource newInstance(WadizStoreServiceApiProvider provider) {
    return new WadizStoreServiceDataSource(provider);
  }
}
