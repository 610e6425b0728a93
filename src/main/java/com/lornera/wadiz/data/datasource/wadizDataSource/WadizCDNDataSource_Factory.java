/*
 * Builds WadizCDNDataSource objects for Dagger around a WadizCdnApiProvider resolved at get()
 * time.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource;

import javax.inject.Provider;

import com.lornera.wadiz.data.remote.WadizCdnApiProvider;

import dagger.internal.Factory;

public final class WadizCDNDataSource_Factory implements Factory<WadizCDNDataSource> {
  private final Provider<WadizCdnApiProvider> providerProvider;

  public WadizCDNDataSource_Factory(Provider<WadizCdnApiProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public WadizCDNDataSource get() {
    // A new data source is constructed on every call; sharing of the underlying API provider
    // depends only on what providerProvider returns.
    return newInstance(providerProvider.get());
  }

  public static WadizCDNDataSource_Factory create(
      Provider<WadizCdnApiProvider> providerProvider) {
    return new WadizCDNDataSource_Factory(providerProvider);
  }

  public static WadizCDNDataSource newInstance(WadizCdnApiProvider provider) {
    return new WadizCDNDataSource(provider);
  }
}
