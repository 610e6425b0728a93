/*
 * Builds WadizAdvertiseDataSource objects for Dagger around a WadizAdvertiseAPIProvider resolved
 * at get() time.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource;

import javax.inject.Provider;

import com.lornera.wadiz.data.remote.WadizAdvertiseAPIProvider;

import dagger.internal.Factory;

public final class WadizAdvertiseDataSource_Factory implements Factory<WadizAdvertiseDataSource> {
  private final Provider<WadizAdvertiseAPIProvider> providerProvider;

  public WadizAdvertiseDataSource_Factory(Provider<WadizAdvertiseAPIProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public WadizAdvertiseDataSource get() {
    // The API provider is fetched on each call and wrapped in a new data source; whether calls
    // share one API provider depends on how providerProvider is scoped.
    return newInstance(providerProvider.get());
  }

  public static WadizAdvertiseDataSource_Factory create(
      Provider<WadizAdvertiseAPIProvider> providerProvider) {
    return new WadizAdvertiseDataSource_Factory(providerProvider);
  }

  /**
   * Entry point for callers that already hold an API provider and need no Provider indirection.
   */
  public static WadizAdvertiseDataSource newInstance(WadizAdvertiseAPIProvider provider) {
    return new WadizAdvertiseDataSource(provider);
  }
}
