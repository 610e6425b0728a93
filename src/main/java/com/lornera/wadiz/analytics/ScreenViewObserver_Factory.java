package com.lornera.wadiz.analytics;

import Jd.a_2;

import androidx.fragment.app.Fragment;

import ed.c_2;

/**
 * Each get() constructs a new ScreenViewObserver. This class caches nothing.
 */
public final class ScreenViewObserver_Factory implements c_2<ScreenViewObserver> {
  private final a_2<Fragment> fragmentProvider;

  private final a_2<TracerInterface> tracerInterfaceProvider;

  public ScreenViewObserver_Factory(a_2<Fragment> fragmentProvider,
      a_2<TracerInterface> tracerInterfaceProvider) {
    this.fragmentProvider = fragmentProvider;
    this.tracerInterfaceProvider = tracerInterfaceProvider;
  }

  @Override
  public ScreenViewObserver get() {
    // The fragment provider is read before the tracer provider, once per call.
    return newInstance(fragmentProvider.get(), tracerInterfaceProvider.get());
  }

  public static ScreenViewObserver_Factory create(a_2<Fragment> fragmentProvider,
      a_2<TracerInterface> tracerInterfaceProvider) {
    return new ScreenViewObserver_Factory(fragmentProvider, tracerInterfaceProvider);
  }

  /**
   * Builds directly from values the caller already holds, without using any provider.
   */
  public static ScreenViewObserver newInstance(Fragment fragment, TracerInterface tracer) {
    return new ScreenViewObserver(fragment, tracer);
  }
}
