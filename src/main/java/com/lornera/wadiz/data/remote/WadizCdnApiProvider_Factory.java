/*
 * Creates WadizCdnApiProvider objects for Dagger without any dependencies: create() hands out one
 * shared factory, and get() constructs a new provider on each call.
 */
package com.lornera.wadiz.data.remote;

import dagger.internal.Factory;

public final class WadizCdnApiProvider_Factory implements Factory<WadizCdnApiProvider> {
  @Override
  public WadizCdnApiProvider get() {
    return newInstance();
  }

  public static WadizCdnApiProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Usable directly when no factory object is wanted.
   */
  public static WadizCdnApiProvider newInstance() {
    return new WadizCdnApiProvider();
  }

  private static final class InstanceHolder {
    private static final WadizCdnApiProvider_Factory INSTANCE = new WadizCdnApiProvider_Factory();
  }
}
