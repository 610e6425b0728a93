package com.lornera.wadiz.dialog;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds WadizDialog from a Context obtained through the injected Provider.
 */
public final class WadizDialog_Factory implements Factory<WadizDialog> {
  private final Provider<Context> activityContextProvider;

  public WadizDialog_Factory(Provider<Context> activityContextProvider) {
    this.activityContextProvider = activityContextProvider;
  }

  @Override
  public WadizDialog get() {
    // A new dialog is created per call, using whatever Context the Provider returns at that moment.
    return newInstance(activityContextProvider.get());
  }

  public static WadizDialog_Factory create(Provider<Context> activityContextProvider) {
    return new WadizDialog_Factory(activityContextProvider);
  }

  public static WadizDialog newInstance(Context activityContext) {
    return new WadizDialog(activityContext);
  }
}
