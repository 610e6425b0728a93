/*
 * Supplies Dagger with WadizCookieManagerProxy objects. Because construction takes no arguments,
 * the factory holds no state and a single instance is reused.
 */
package com.lornera.wadiz.data.remote;

import dagger.internal.Factory;

public final class WadizCookieManagerProxy_Factory implements Factory<WadizCookieManagerProxy> {
  @Override
  public WadizCookieManagerProxy get() {
    // Not cached: every call yields a distinct proxy object.
    return newInstance();
  }

  public static WadizCookieManagerProxy_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WadizCookieManagerProxy newInstance() {
    return new WadizCookieManagerProxy();
  }

  private static final class InstanceHolder {
    private static final WadizCookieManagerProxy_Factory INSTANCE = new WadizCookieManagerProxy_Factory();
  }
}
