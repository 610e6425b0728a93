/*
 * Produces WadizDomainAPIProvider objects for Dagger. The factory is stateless, so create()
 * returns one lazily built shared instance.
 */
package com.lornera.wadiz.data.remote;

import dagger.internal.Factory;

public final class WadizDomainAPIProvider_Factory implements Factory<WadizDomainAPIProvider> {
  @Override
  public WadizDomainAPIProvider get() {
    // A new provider is constructed on every call, and no result is remembered.
    return newInstance();
  }

  public static WadizDomainAPIProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WadizDomainAPIProvider newInstance() {
    return new WadizDomainAPIProvider();
  }

  private static final class InstanceHolder {
    private static final WadizDomainAPIProvider_Factory INSTANCE = new WadizDomainAPIProvider_Factory();
  }
}
