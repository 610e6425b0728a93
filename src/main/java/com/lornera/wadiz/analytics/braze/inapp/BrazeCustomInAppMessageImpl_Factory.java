package com.lornera.wadiz.analytics.braze.inapp;

import Jd.a_2;

import ed.c_2;

/**
 * Each get() constructs a new BrazeCustomInAppMessageImpl around the one provided
 * InAppMessageInterface.
 */
public final class BrazeCustomInAppMessageImpl_Factory implements c_2<BrazeCustomInAppMessageImpl> {
  private final a_2<InAppMessageInterface> infoPushMessageProvider;

  public BrazeCustomInAppMessageImpl_Factory(
      a_2<InAppMessageInterface> infoPushMessageProvider) {
    this.infoPushMessageProvider = infoPushMessageProvider;
  }

  @Override
  public BrazeCustomInAppMessageImpl get() {
    // The provider is read again on every call.
    return newInstance(infoPushMessageProvider.get());
  }

  public static BrazeCustomInAppMessageImpl_Factory create(
      a_2<InAppMessageInterface> infoPushMessageProvider) {
    return new BrazeCustomInAppMessageImpl_Factory(infoPushMessageProvider);
  }

  /**
   * Builds directly from an InAppMessageInterface the caller already holds.
   */
  public static BrazeCustomInAppMessageImpl newInstance(InAppMessageInterface infoPushMessage) {
    return new BrazeCustomInAppMessageImpl(infoPushMessage);
  }
}
