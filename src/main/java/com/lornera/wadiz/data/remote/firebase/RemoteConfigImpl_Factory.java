/*
 * Supplies RemoteConfigImpl for injection; get() and newInstance() build a new instance on every
 * call, with no dependencies.
 */
package com.lornera.wadiz.data.remote.firebase;

import dagger.internal.Factory;

public final class RemoteConfigImpl_Factory implements Factory<RemoteConfigImpl> {
  @Override
  public RemoteConfigImpl get() {
    return newInstance();
  }

  public static RemoteConfigImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigImpl newInstance() {
    return new RemoteConfigImpl();
  }

  /**
   * Loaded on the first call to create(), so the one factory that create() returns is built lazily
   * by the JVM.
   */
  private static final class InstanceHolder {
    private static final RemoteConfigImpl_Factory INSTANCE = new RemoteConfigImpl_Factory();
  }
}
