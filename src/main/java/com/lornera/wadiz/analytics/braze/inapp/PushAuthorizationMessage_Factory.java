/*
 * Builds PushAuthorizationMessage objects for Dagger from a DeviceEnvironment. The constructor or
 * create stores the provider, and get resolves it and calls newInstance, which invokes the
 * constructor, giving a new object per call.
 */
package com.lornera.wadiz.analytics.braze.inapp;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.platform.DeviceEnvironment;

public final class PushAuthorizationMessage_Factory implements Factory<PushAuthorizationMessage> {
  private final Provider<DeviceEnvironment> systemProvider;

  public PushAuthorizationMessage_Factory(Provider<DeviceEnvironment> systemProvider) {
    this.systemProvider = systemProvider;
  }

  @Override
  public PushAuthorizationMessage get() {
    return newInstance(systemProvider.get());
  }

  public static PushAuthorizationMessage_Factory create(
      Provider<DeviceEnvironment> systemProvider) {
    return new PushAuthorizationMessage_Factory(systemProvider);
  }

  /**
   * Can be called directly when a DeviceEnvironment is already at hand, skipping the provider.
   */
  public static PushAuthorizationMessage newInstance(DeviceEnvironment system) {
    return new PushAuthorizationMessage(system);
  }
}
