/*
 * Dagger factory for WadizWebAPIProvider: it has no dependencies, create() gives one shared
 * factory, and each get() gives a newly constructed provider.
 */
package com.lornera.wadiz.data.remote;

import dagger.internal.Factory;

public final class WadizWebAPIProvider_Factory implements Factory<WadizWebAPIProvider> {
  @Override
  public WadizWebAPIProvider get() {
    return newInstance();
  }

  public static WadizWebAPIProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WadizWebAPIProvider newInstance() {
    // Shared by get(); every call constructs a separate object.
    return new WadizWebAPIProvider();
  }

  private static final class InstanceHolder {
    private static final WadizWebAPIProvider_Factory INSTANCE = new WadizWebAPIProvider_Factory();
  }
}
