/*
 * Supplies Dagger with WadizAdvertiseAPIProvider objects. It needs no dependencies, so one
 * stateless factory is shared while get() builds a fresh provider per call.
 */
package com.lornera.wadiz.data.remote;

import dagger.internal.Factory;

public final class WadizAdvertiseAPIProvider_Factory implements Factory<WadizAdvertiseAPIProvider> {
  @Override
  public WadizAdvertiseAPIProvider get() {
    return newInstance();
  }

  public static WadizAdvertiseAPIProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WadizAdvertiseAPIProvider newInstance() {
    return new WadizAdvertiseAPIProvider();
  }

  /**
   * The nested holder delays creating the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final WadizAdvertiseAPIProvider_Factory INSTANCE = new WadizAdvertiseAPIProvider_Factory();
  }
}
