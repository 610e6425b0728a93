/*
 * Builds RemoteConfigDataSource objects for Dagger from a WadizAbsolutePreference and a
 * RemoteConfigInterface, each resolved from its own provider when get() runs. create() wraps
 * providers in a factory, while newInstance() takes ready instances and goes straight to the
 * constructor without touching any provider.
 */
package com.lornera.wadiz.data.datasource.remoteConfig;

import javax.inject.Provider;

import com.lornera.wadiz.data.local.WadizAbsolutePreference;
import com.lornera.wadiz.data.remote.firebase.RemoteConfigInterface;

import dagger.internal.Factory;

public final class RemoteConfigDataSource_Factory
    implements Factory<RemoteConfigDataSource> {
  private final Provider<WadizAbsolutePreference> absolutePreferenceProvider;

  private final Provider<RemoteConfigInterface> remoteConfigProvider;

  public RemoteConfigDataSource_Factory(
      Provider<WadizAbsolutePreference> absolutePreferenceProvider,
      Provider<RemoteConfigInterface> remoteConfigProvider) {
    this.absolutePreferenceProvider = absolutePreferenceProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RemoteConfigDataSource get() {
    // Both providers are queried on every call, and their results go to newInstance in the
    // constructor's order, preference first and remote config second; a new data source is built
    // each time.
    return newInstance(absolutePreferenceProvider.get(), remoteConfigProvider.get());
  }

  public static RemoteConfigDataSource_Factory create(
      Provider<WadizAbsolutePreference> absolutePreferenceProvider,
      Provider<RemoteConfigInterface> remoteConfigProvider) {
    return new RemoteConfigDataSource_Factory(absolutePreferenceProvider, remoteConfigProvider);
  }

  public static RemoteConfigDataSource newInstance(WadizAbsolutePreference absolutePreference,
      RemoteConfigInterface remoteConfig) {
    return new RemoteConfigDataSource(absolutePreference, remoteConfig);
  }
}
