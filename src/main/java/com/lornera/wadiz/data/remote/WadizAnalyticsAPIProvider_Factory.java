/*
 * Gives Dagger WadizAnalyticsAPIProvider objects that take no inputs, so a single shared factory
 * suffices while each get() still constructs a new provider.
 */
package com.lornera.wadiz.data.remote;

import dagger.internal.Factory;

public final class WadizAnalyticsAPIProvider_Factory implements Factory<WadizAnalyticsAPIProvider> {
  @Override
  public WadizAnalyticsAPIProvider get() {
    return newInstance();
  }

  public static WadizAnalyticsAPIProvider_Factory create() {
    // Returns the same factory every time; the holder class is loaded on first use.
    return InstanceHolder.INSTANCE;
  }

  public static WadizAnalyticsAPIProvider newInstance() {
    return new WadizAnalyticsAPIProvider();
  }

  private static final class InstanceHolder {
    private static final WadizAnalyticsAPIProvider_Factory INSTANCE = new WadizAnalyticsAPIProvider_Factory();
  }
}
