/*
 * Builds WadizServiceDataSource objects for Dagger from a WadizServiceAPIProvider and a
 * DataManager, each resolved from its own provider when get() runs and forwarded in that order to
 * the constructor through newInstance.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource;

import javax.inject.Provider;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.remote.WadizServiceAPIProvider;

import dagger.internal.Factory;

public final class WadizServiceDataSource_Factory implements Factory<WadizServiceDataSource> {
  private final Provider<WadizServiceAPIProvider> providerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public WadizServiceDataSource_Factory(Provider<WadizServiceAPIProvider> providerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.providerProvider = providerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WadizServiceDataSource get() {
    // Both dependencies are fetched on every call, API provider first, then data manager, and a
    // new WadizServiceDataSource is created each time; the order must match the constructor's
    // parameters.
    return newInstance(providerProvider.get(), dataManagerProvider.get());
  }

  public static WadizServiceDataSource_Factory create(
      Provider<WadizServiceAPIProvider> providerProvider, Provider<DataManager> dataManagerProvider) {
    return new WadizServiceDataSource_Factory(providerProvider, dataManagerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; the values reach the constructor
   * unchanged.
   */
  public static WadizServiceDataSource newInstance(WadizServiceAPIProvider provider,
      DataManager dataManager) {
    return new WadizServiceDataSource(provider, dataManager);
  }
}
