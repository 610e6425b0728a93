/*
 * Builds WadizAnalyticsDataSource objects for Dagger around a WadizAnalyticsAPIProvider resolved
 * when get() runs.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource;

import javax.inject.Provider;

import com.lornera.wadiz.data.remote.WadizAnalyticsAPIProvider;

import dagger.internal.Factory;

public final class WadizAnalyticsDataSource_Factory implements Factory<WadizAnalyticsDataSource> {
  private final Provider<WadizAnalyticsAPIProvider> providerProvider;

  public WadizAnalyticsDataSource_Factory(Provider<WadizAnalyticsAPIProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public WadizAnalyticsDataSource get() {
    // Every call obtains the API provider anew and constructs a fresh data source; the factory
    // itself keeps no instance between calls.
    return newInstance(providerProvider.get());
  }

  public static WadizAnalyticsDataSource_Factory create(
      Provider<WadizAnalyticsAPIProvider> providerProvider) {
    return new WadizAnalyticsDataSource_Factory(providerProvider);
  }

  /**
   * Static path that skips the stored provider and builds the data source directly from an
   * instance the caller supplies.
   */
  public static WadizAnalyticsDataSource newInstance(WadizAnalyticsAPIProvider provider) {
    return new WadizAnalyticsDataSource(provider);
  }
}
