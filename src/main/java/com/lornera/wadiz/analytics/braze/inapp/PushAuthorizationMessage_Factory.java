package com.lornera.wadiz.analytics.braze.inapp;

import Jd.a_2;

import ed.c_2;

import app.platform.DeviceEnvironment;

/**
 * Each get() constructs a new PushAuthorizationMessage.
 */
public final class PushAuthorizationMessage_Factory implements c_2<PushAuthorizationMessage> {
  private final a_2<DeviceEnvironment> systemProvider;

  public PushAuthorizationMessage_Factory(a_2<DeviceEnvironment> systemProvider) {
    this.systemProvider = systemProvider;
  }

  @Override
  public PushAuthorizationMessage get() {
    // The DeviceEnvironment provider is read again on every call.
    return newInstance(systemProvider.get());
  }

  public static PushAuthorizationMessage_Factory create(
      a_2<DeviceEnvironment> systemProvider) {
    return new PushAuthorizationMessage_Factory(systemProvider);
  }

  /**
   * Builds directly from a DeviceEnvironment the caller already holds.
   */
  public static PushAuthorizationMessage newInstance(DeviceEnvironment system) {
    return new PushAuthorizationMessage(system);
  }
}
