package com.lornera.wadiz.dialog;

import Jd.a_2;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds WadizDialog from a Context obtained through the injected a_2.
 */
public final class WadizDialog_Factory implements Factory<WadizDialog> {
  private final a_2<Context> activityContextProvider;

  public WadizDialog_Factory(a_2<Context> activityContextProvider) {
    this.activityContextProvider = activityContextProvider;
  }

  @Override
  public WadizDialog get() {
    // A new dialog is created per call, using whatever Context the a_2 returns at that moment.
    return newInstance(activityContextProvider.get());
  }

  public static WadizDialog_Factory create(a_2<Context> activityContextProvider) {
    return new WadizDialog_Factory(activityContextProvider);
  }

  public static WadizDialog newInstance(Context activityContext) {
    return new WadizDialog(activityContext);
  }
}
