/*
 * Provides WadizStoreServiceApiProvider objects to Dagger without dependencies. The factory sits
 * in a lazily initialized static holder, and get() builds a new provider on each call.
 */
package com.lornera.wadiz.data.remote;

import dagger.internal.Factory;

public final class WadizStoreServiceApiProvider_Factory implements Factory<WadizStoreServiceApiProvider> {
  @Override
  public WadizStoreServiceApiProvider get() {
    return newInstance();
  }

  public static WadizStoreServiceApiProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WadizStoreServiceApiProvider newInstance() {
    // Static path that skips the factory and constructs the provider directly.
    return new WadizStoreServiceApiProvider();
  }

  private static final class InstanceHolder {
    private static final WadizStoreServiceApiProvider_Factory INSTANCE = new WadizStoreServiceApiProvider_Factory();
  }
}
