/*
 * Builds WadizDomainDataSource objects for Dagger around a WadizDomainAPIProvider obtained from
 * the injected provider.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource;

import javax.inject.Provider;

import com.lornera.wadiz.data.remote.WadizDomainAPIProvider;

import dagger.internal.Factory;

public final class WadizDomainDataSource_Factory implements Factory<WadizDomainDataSource> {
  private final Provider<WadizDomainAPIProvider> providerProvider;

  public WadizDomainDataSource_Factory(Provider<WadizDomainAPIProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public WadizDomainDataSource get() {
    // The API provider is resolved on each call rather than held by the factory, and each call
    // produces a separate WadizDomainDataSource.
    return newInstance(providerProvider.get());
  }

  public static WadizDomainDataSource_Factory create(
      Provider<WadizDomainAPIProvider> providerProvider) {
    return new WadizDomainDataSource_Factory(providerProvider);
  }

  public static WadizDomainDataSource newInstance(WadizDomainAPIProvider provider) {
    return new WadizDomainDataSource(provider);
  }
}
