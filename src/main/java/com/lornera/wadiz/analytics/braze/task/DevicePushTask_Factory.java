package com.lornera.wadiz.analytics.braze.task;

import Jd.a_2;

import android.content.Context;

import ed.c_2;

import app.platform.DeviceEnvironment;

/**
 * Each get() constructs a new DevicePushTask.
 */
public final class DevicePushTask_Factory implements c_2<DevicePushTask> {
  private final a_2<Context> contextProvider;

  private final a_2<DeviceEnvironment> systemProvider;

  public DevicePushTask_Factory(a_2<Context> contextProvider,
      a_2<DeviceEnvironment> systemProvider) {
    this.contextProvider = contextProvider;
    this.systemProvider = systemProvider;
  }

  @Override
  public DevicePushTask get() {
    // The Context is resolved before the DeviceEnvironment, once per call.
    return newInstance(contextProvider.get(), systemProvider.get());
  }

  public static DevicePushTask_Factory create(a_2<Context> contextProvider,
      a_2<DeviceEnvironment> systemProvider) {
    return new DevicePushTask_Factory(contextProvider, systemProvider);
  }

  /**
   * Builds directly from values the caller already holds, without using any provider.
   */
  public static DevicePushTask newInstance(Context context, DeviceEnvironment system) {
    return new DevicePushTask(context, system);
  }
}
