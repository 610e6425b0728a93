/*
 * Dagger factory for WadizMainAPIProvider that needs no inputs: get() delegates to newInstance,
 * which runs the no-argument constructor.
 */
package com.lornera.wadiz.data.remote;

import dagger.internal.Factory;

public final class WadizMainAPIProvider_Factory implements Factory<WadizMainAPIProvider> {
  @Override
  public WadizMainAPIProvider get() {
    return newInstance();
  }

  public static WadizMainAPIProvider_Factory create() {
    // Returns the same factory object to every caller, built when InstanceHolder is first
    // initialized.
    return InstanceHolder.INSTANCE;
  }

  public static WadizMainAPIProvider newInstance() {
    return new WadizMainAPIProvider();
  }

  private static final class InstanceHolder {
    private static final WadizMainAPIProvider_Factory INSTANCE = new WadizMainAPIProvider_Factory();
  }
}
