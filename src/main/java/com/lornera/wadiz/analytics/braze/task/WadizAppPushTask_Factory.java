package com.lornera.wadiz.analytics.braze.task;

import Jd.a_2;

import app.eventalarm.EventAlarmRepository;

import android.content.Context;

import ed.c_2;

import app.platform.DeviceEnvironment;

/**
 * Each get() constructs a new WadizAppPushTask from three providers.
 */
public final class WadizAppPushTask_Factory implements c_2<WadizAppPushTask> {
  private final a_2<Context> contextProvider;

  private final a_2<DeviceEnvironment> systemProvider;

  /**
   * Typed EventAlarmRepository despite the field name, and passed on unchanged.
   */
  private final a_2<EventAlarmRepository> eventAlarmUseCaseProvider;

  public WadizAppPushTask_Factory(a_2<Context> contextProvider,
      a_2<DeviceEnvironment> systemProvider,
      a_2<EventAlarmRepository> eventAlarmUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.systemProvider = systemProvider;
    this.eventAlarmUseCaseProvider = eventAlarmUseCaseProvider;
  }

  @Override
  public WadizAppPushTask get() {
    // The providers are read in the order Context, DeviceEnvironment, EventAlarmRepository, once
    // per call.
    return newInstance(contextProvider.get(), systemProvider.get(), eventAlarmUseCaseProvider.get());
  }

  public static WadizAppPushTask_Factory create(a_2<Context> contextProvider,
      a_2<DeviceEnvironment> systemProvider,
      a_2<EventAlarmRepository> eventAlarmUseCaseProvider) {
    return new WadizAppPushTask_Factory(contextProvider, systemProvider, eventAlarmUseCaseProvider);
  }

  /**
   * Builds directly from values the caller already holds. The argument order must match the
   * WadizAppPushTask constructor.
   */
  public static WadizAppPushTask newInstance(Context context, DeviceEnvironment system,
      EventAlarmRepository eventAlarmUseCase) {
    return new WadizAppPushTask(context, system, eventAlarmUseCase);
  }
}
