/*
 * Dagger factory for WadizStoreApiProvider. It keeps no fields, so one shared instance serves all
 * callers, and each get() constructs a new provider.
 */
package com.lornera.wadiz.data.remote;

import dagger.internal.Factory;

public final class WadizStoreApiProvider_Factory implements Factory<WadizStoreApiProvider> {
  @Override
  public WadizStoreApiProvider get() {
    return newInstance();
  }

  public static WadizStoreApiProvider_Factory create() {
    // The holder's static field is initialized on its first access here.
    return InstanceHolder.INSTANCE;
  }

  public static WadizStoreApiProvider newInstance() {
    return new WadizStoreApiProvider();
  }

  private static final class InstanceHolder {
    private static final WadizStoreApiProvider_Factory INSTANCE = new WadizStoreApiProvider_Factory();
  }
}
