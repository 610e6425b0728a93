/*
 * Builds WadizMainDataSource objects for Dagger around a WadizMainAPIProvider resolved when get()
 * runs.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource;

import javax.inject.Provider;

import com.lornera.wadiz.data.remote.WadizMainAPIProvider;

import dagger.internal.Factory;

public final class WadizMainDataSource_Factory implements Factory<WadizMainDataSource> {
  private final Provider<WadizMainAPIProvider> providerProvider;

  public WadizMainDataSource_Factory(Provider<WadizMainAPIProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public WadizMainDataSource get() {
    // Each call asks providerProvider for an API provider and wraps it in a new data source, so
    // the factory never returns the same WadizMainDataSource twice.
    return newInstance(providerProvider.get());
  }

  public static WadizMainDataSource_Factory create(
      Provider<WadizMainAPIProvider> providerProvider) {
    return new WadizMainDataSource_Factory(providerProvider);
  }

  public static WadizMainDataSource newInstance(WadizMainAPIProvider provider) {
    return new WadizMainDataSource(provider);
  }
}
