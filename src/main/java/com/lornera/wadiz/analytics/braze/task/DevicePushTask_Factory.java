/*
 * Supplies DevicePushTask instances through Dagger, pairing an Android Context with a
 * DeviceEnvironment. The factory holds both providers; get resolves the context first and the
 * environment second. newInstance then passes them to the DevicePushTask constructor in that
 * order.
 */
package com.lornera.wadiz.analytics.braze.task;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

import app.platform.DeviceEnvironment;

public final class DevicePushTask_Factory implements Factory<DevicePushTask> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceEnvironment> systemProvider;

  public DevicePushTask_Factory(Provider<Context> contextProvider,
      Provider<DeviceEnvironment> systemProvider) {
    this.contextProvider = contextProvider;
    this.systemProvider = systemProvider;
  }

  @Override
  public DevicePushTask get() {
    // Each get constructs a new task, and this factory caches nothing.
    return newInstance(contextProvider.get(), systemProvider.get());
  }

  public static DevicePushTask_Factory create(Provider<Context> contextProvider,
      Provider<DeviceEnvironment> systemProvider) {
    return new DevicePushTask_Factory(contextProvider, systemProvider);
  }

  public static DevicePushTask newInstance(Context context, DeviceEnvironment system) {
    return new DevicePushTask(context, system);
  }
}
