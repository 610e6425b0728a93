/*
 * Builds WadizWebDataSource objects for Dagger around a WadizWebAPIProvider resolved when get()
 * runs.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource;

import javax.inject.Provider;

import com.lornera.wadiz.data.remote.WadizWebAPIProvider;

import dagger.internal.Factory;

public final class WadizWebDataSource_Factory implements Factory<WadizWebDataSource> {
  private final Provider<WadizWebAPIProvider> providerProvider;

  public WadizWebDataSource_Factory(Provider<WadizWebAPIProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public WadizWebDataSource get() {
    // A new WadizWebDataSource is created on every call from whatever providerProvider returns at
    // that moment; the factory keeps no built instance.
    return newInstance(providerProvider.get());
  }

  public static WadizWebDataSource_Factory create(
      Provider<WadizWebAPIProvider> providerProvider) {
    return new WadizWebDataSource_Factory(providerProvider);
  }

  public static WadizWebDataSource newInstance(WadizWebAPIProvider provider) {
    return new WadizWebDataSource(provider);
  }
}
