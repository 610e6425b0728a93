/*
 * Builds WadizStoreDataSource objects for Dagger around a WadizStoreApiProvider resolved at get()
 * time.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource;

import javax.inject.Provider;

import com.lornera.wadiz.data.remote.WadizStoreApiProvider;

import dagger.internal.Factory;

public final class WadizStoreDataSource_Factory implements Factory<WadizStoreDataSource> {
  private final Provider<WadizStoreApiProvider> providerProvider;

  public WadizStoreDataSource_Factory(Provider<WadizStoreApiProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public WadizStoreDataSource get() {
    // The API provider is fetched anew on every call and wrapped in a new data source; the factory
    // stores only the provider, never a built instance.
    return newInstance(providerProvider.get());
  }

  public static WadizStoreDataSource_Factory create(
      Provider<WadizStoreApiProvider> providerProvider) {
    return new WadizStoreDataSource_Factory(providerProvider);
  }

  public static WadizStoreDataSource newInstance(WadizStoreApiProvider provider) {
    return new WadizStoreDataSource(provider);
  }
}
