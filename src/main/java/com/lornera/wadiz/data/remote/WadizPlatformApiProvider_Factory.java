/*
 * Builds WadizPlatformApiProvider objects for Dagger with the no-argument constructor. A single
 * stateless factory is shared through a lazily loaded holder.
 */
package com.lornera.wadiz.data.remote;

import dagger.internal.Factory;

public final class WadizPlatformApiProvider_Factory implements Factory<WadizPlatformApiProvider> {
  @Override
  public WadizPlatformApiProvider get() {
    return newInstance();
  }

  public static WadizPlatformApiProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WadizPlatformApiProvider newInstance() {
    // Each call allocates a fresh provider, whether reached through get() or called directly.
    return new WadizPlatformApiProvider();
  }

  private static final class InstanceHolder {
    private static final WadizPlatformApiProvider_Factory INSTANCE = new WadizPlatformApiProvider_Factory();
  }
}
