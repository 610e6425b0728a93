/*
 * Dagger factory for WadizAppAPIProvider: get() and newInstance both end in the no-argument
 * constructor, yielding a new object per call.
 */
package com.lornera.wadiz.data.remote;

import dagger.internal.Factory;

public final class WadizAppAPIProvider_Factory implements Factory<WadizAppAPIProvider> {
  @Override
  public WadizAppAPIProvider get() {
    return newInstance();
  }

  public static WadizAppAPIProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WadizAppAPIProvider newInstance() {
    return new WadizAppAPIProvider();
  }

  /**
   * JVM class initialization creates INSTANCE once, on first access to this holder.
   */
  private static final class InstanceHolder {
    private static final WadizAppAPIProvider_Factory INSTANCE = new WadizAppAPIProvider_Factory();
  }
}
