/*
 * Builds WadizAppDataSource objects for Dagger from a WadizAppAPIProvider and the object held by
 * brazeProvider, both resolved from their providers when get() runs and passed to the constructor
 * through newInstance.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource;

import javax.inject.Provider;

import com.lornera.wadiz.analytics.BrazeInterface;
import com.lornera.wadiz.data.remote.WadizAppAPIProvider;

import dagger.internal.Factory;

public final class WadizAppDataSource_Factory implements Factory<WadizAppDataSource> {
  private final Provider<WadizAppAPIProvider> providerProvider;

  private final Provider<BrazeInterface> brazeProvider;

  public WadizAppDataSource_Factory(Provider<WadizAppAPIProvider> providerProvider,
      Provider<BrazeInterface> brazeProvider) {
    this.providerProvider = providerProvider;
    this.brazeProvider = brazeProvider;
  }

  @Override
  public WadizAppDataSource get() {
    // Both providers are queried on each call, API provider first, and a new WadizAppDataSource is
    // built every time; the argument order follows the constructor's parameters.
    return newInstance(providerProvider.get(), brazeProvider.get());
  }

  public static WadizAppDataSource_Factory create(Provider<WadizAppAPIProvider> providerProvider,
      Provider<BrazeInterface> brazeProvider) {
    return new WadizAppDataSource_Factory(providerProvider, brazeProvider);
  }

  /**
   * Direct construction path for callers holding both instances; nothing is checked before the
   * constructor runs.
   */
  public static WadizAppDataSource newInstance(WadizAppAPIProvider provider, BrazeInterface braze) {
    return new WadizAppDataSource(provider, braze);
  }
}
