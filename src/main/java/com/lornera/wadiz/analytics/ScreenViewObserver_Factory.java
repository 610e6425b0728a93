/*
 * Builds ScreenViewObserver objects for Dagger: create only wraps the two providers, and get
 * resolves both and hands them to newInstance, which passes the fragment first and the tracer
 * second to the constructor.
 */
package com.lornera.wadiz.analytics;

import javax.inject.Provider;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

public final class ScreenViewObserver_Factory implements Factory<ScreenViewObserver> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<TracerInterface> tracerInterfaceProvider;

  public ScreenViewObserver_Factory(Provider<Fragment> fragmentProvider,
      Provider<TracerInterface> tracerInterfaceProvider) {
    this.fragmentProvider = fragmentProvider;
    this.tracerInterfaceProvider = tracerInterfaceProvider;
  }

  @Override
  public ScreenViewObserver get() {
    // Providers are read on every call and newInstance always constructs, so each get returns a
    // new observer.
    return newInstance(fragmentProvider.get(), tracerInterfaceProvider.get());
  }

  public static ScreenViewObserver_Factory create(Provider<Fragment> fragmentProvider,
      Provider<TracerInterface> tracerInterfaceProvider) {
    return new ScreenViewObserver_Factory(fragmentProvider, tracerInterfaceProvider);
  }

  public static ScreenViewObserver newInstance(Fragment fragment, TracerInterface tracer) {
    return new ScreenViewObserver(fragment, tracer);
  }
}
