/*
 * Supplies WadizServiceAPIProvider objects to Dagger: get() constructs a new one on every call,
 * while create() always returns the same factory.
 */
package com.lornera.wadiz.data.remote;

import dagger.internal.Factory;

public final class WadizServiceAPIProvider_Factory implements Factory<WadizServiceAPIProvider> {
  @Override
  public WadizServiceAPIProvider get() {
    return newInstance();
  }

  public static WadizServiceAPIProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WadizServiceAPIProvider newInstance() {
    return new WadizServiceAPIProvider();
  }

  private static final class InstanceHolder {
    /**
     * Created once, during initialization of this holder on the first create() call.
     */
    private static final WadizServiceAPIProvider_Factory INSTANCE = new WadizServiceAPIProvider_Factory();
  }
}
