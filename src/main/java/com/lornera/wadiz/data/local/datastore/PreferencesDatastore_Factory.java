/*
 * Assembles a PreferencesDatastore for Dagger from three providers: a Context, a DataManager and a
 * WadizPreference. The constructor only stores the providers. get() resolves all three at call
 * time and passes them to newInstance in constructor order, creating a new datastore on every
 * call.
 */
package com.lornera.wadiz.data.local.datastore;

import javax.inject.Provider;

import android.content.Context;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.local.WadizPreference;

import dagger.internal.Factory;

public final class PreferencesDatastore_Factory implements Factory<PreferencesDatastore> {
  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<WadizPreference> wadizPreferenceProvider;

  public PreferencesDatastore_Factory(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<WadizPreference> wadizPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.wadizPreferenceProvider = wadizPreferenceProvider;
  }

  @Override
  public PreferencesDatastore get() {
    // Arguments are resolved left to right, so the Context provider runs first, then DataManager,
    // then WadizPreference. This order must match the constructor's parameter order.
    return newInstance(contextProvider.get(), dataManagerProvider.get(), wadizPreferenceProvider.get());
  }

  public static PreferencesDatastore_Factory create(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<WadizPreference> wadizPreferenceProvider) {
    return new PreferencesDatastore_Factory(contextProvider, dataManagerProvider, wadizPreferenceProvider);
  }

  public static PreferencesDatastore newInstance(Context context, DataManager dataManager,
      WadizPreference wadizPreference) {
    return new PreferencesDatastore(context, dataManager, wadizPreference);
  }
}
