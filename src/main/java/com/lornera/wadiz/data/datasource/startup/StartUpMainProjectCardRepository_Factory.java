/*
 * Builds StartUpMainProjectCardRepository objects for Dagger from three dependencies: a
 * StartUpMainCardDataSourceRequestParamsInterface, a StartUpListener and a DataManager. get()
 * resolves each from its provider and passes them in that fixed order to newInstance, which calls
 * the constructor.
 */
package com.lornera.wadiz.data.datasource.startup;

import javax.inject.Provider;

import com.lornera.wadiz.data.DataManager;

import dagger.internal.Factory;

import app.startup.StartUpListener;

public final class StartUpMainProjectCardRepository_Factory
    implements Factory<StartUpMainProjectCardRepository> {
  private final Provider<StartUpMainCardDataSourceRequestParamsInterface> paramInterfaceProvider;

  /**
   * Supplies StartUpListener instances, whatever its name suggests; newInstance receives the
   * resolved value under the parameter name startUpListener.
   */
  private final Provider<StartUpListener> startUpMainInterfaceProvider;

  private final Provider<DataManager> dataManagerProvider;

  public StartUpMainProjectCardRepository_Factory(
      Provider<StartUpMainCardDataSourceRequestParamsInterface> paramInterfaceProvider,
      Provider<StartUpListener> startUpMainInterfaceProvider,
      Provider<DataManager> dataManagerProvider) {
    this.paramInterfaceProvider = paramInterfaceProvider;
    this.startUpMainInterfaceProvider = startUpMainInterfaceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public StartUpMainProjectCardRepository get() {
    // All three providers are queried on each call, left to right, and a new repository is built
    // every time; the argument order must match the constructor's, which is params interface,
    // listener, then data manager.
    return newInstance(paramInterfaceProvider.get(), startUpMainInterfaceProvider.get(), dataManagerProvider.get());
  }

  public static StartUpMainProjectCardRepository_Factory create(
      Provider<StartUpMainCardDataSourceRequestParamsInterface> paramInterfaceProvider,
      Provider<StartUpListener> startUpMainInterfaceProvider,
      Provider<DataManager> dataManagerProvider) {
    return new StartUpMainProjectCardRepository_Factory(paramInterfaceProvider, startUpMainInterfaceProvider, dataManagerProvider);
  }

  /**
   * No validation happens here; the three values go directly to the constructor, so callers using
   * this path bypass the providers entirely.
   */
  public static StartUpMainProjectCardRepository newInstance(
      StartUpMainCardDataSourceRequestParamsInterface paramInterface, StartUpListener startUpListener,
      DataManager dataManager) {
    return new StartUpMainProjectCardRepository(paramInterface, startUpListener, dataManager);
  }
}
