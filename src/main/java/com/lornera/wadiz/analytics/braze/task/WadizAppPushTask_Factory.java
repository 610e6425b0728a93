/*
 * Constructs WadizAppPushTask objects for Dagger from a Context, a DeviceEnvironment and an
 * EventAlarmRepository. The constructor and create only keep the three providers. get resolves
 * them in that order and forwards the values to newInstance, which calls the WadizAppPushTask
 * constructor, so every request gets a new task.
 */
package com.lornera.wadiz.analytics.braze.task;

import javax.inject.Provider;

import app.eventalarm.EventAlarmRepository;

import android.content.Context;

import dagger.internal.Factory;

import app.platform.DeviceEnvironment;

public final class WadizAppPushTask_Factory implements Factory<WadizAppPushTask> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceEnvironment> systemProvider;

  /**
   * Typed EventAlarmRepository despite the use-case name; it feeds the third constructor argument.
   */
  private final Provider<EventAlarmRepository> eventAlarmUseCaseProvider;

  public WadizAppPushTask_Factory(Provider<Context> contextProvider,
      Provider<DeviceEnvironment> systemProvider,
      Provider<EventAlarmRepository> eventAlarmUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.systemProvider = systemProvider;
    this.eventAlarmUseCaseProvider = eventAlarmUseCaseProvider;
  }

  @Override
  public WadizAppPushTask get() {
    return newInstance(contextProvider.get(), systemProvider.get(), eventAlarmUseCaseProvider.get());
  }

  public static WadizAppPushTask_Factory create(Provider<Context> contextProvider,
      Provider<DeviceEnvironment> systemProvider,
      Provider<EventAlarmRepository> eventAlarmUseCaseProvider) {
    return new WadizAppPushTask_Factory(contextProvider, systemProvider, eventAlarmUseCaseProvider);
  }

  public static WadizAppPushTask newInstance(Context context, DeviceEnvironment system,
      EventAlarmRepository eventAlarmUseCase) {
    return new WadizAppPushTask(context, system, eventAlarmUseCase);
  }
}
