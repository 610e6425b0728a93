/*
 * Builds WadizPlatformDataSource objects for Dagger around a WadizPlatformApiProvider obtained
 * from the injected provider.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource;

import javax.inject.Provider;

import com.lornera.wadiz.data.remote.WadizPlatformApiProvider;

import dagger.internal.Factory;

public final class WadizPlatformDataSource_Factory implements Factory<WadizPlatformDataSource> {
  private final Provider<WadizPlatformApiProvider> providerProvider;

  public WadizPlatformDataSource_Factory(Provider<WadizPlatformApiProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public WadizPlatformDataSource get() {
    // Resolution happens on each call, and each result is wrapped in a new
    // WadizPlatformDataSource; instances share an API provider only if the provider hands back the
    // same object.
    return newInstance(providerProvider.get());
  }

  public static WadizPlatformDataSource_Factory create(
      Provider<WadizPlatformApiProvider> providerProvider) {
    return new WadizPlatformDataSource_Factory(providerProvider);
  }

  public static WadizPlatformDataSource newInstance(WadizPlatformApiProvider provider) {
    return new WadizPlatformDataSource(provider);
  }
}
