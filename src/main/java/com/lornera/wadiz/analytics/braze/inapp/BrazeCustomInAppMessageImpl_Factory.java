/*
 * Creates BrazeCustomInAppMessageImpl for Dagger around one InAppMessageInterface. get pulls a
 * value from the stored provider and passes it to newInstance, which calls the constructor, so
 * each call yields a new instance.
 */
package com.lornera.wadiz.analytics.braze.inapp;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BrazeCustomInAppMessageImpl_Factory implements Factory<BrazeCustomInAppMessageImpl> {
  /**
   * Supplies the InAppMessageInterface handed to the constructor.
   */
  private final Provider<InAppMessageInterface> infoPushMessageProvider;

  public BrazeCustomInAppMessageImpl_Factory(
      Provider<InAppMessageInterface> infoPushMessageProvider) {
    this.infoPushMessageProvider = infoPushMessageProvider;
  }

  @Override
  public BrazeCustomInAppMessageImpl get() {
    return newInstance(infoPushMessageProvider.get());
  }

  public static BrazeCustomInAppMessageImpl_Factory create(
      Provider<InAppMessageInterface> infoPushMessageProvider) {
    return new BrazeCustomInAppMessageImpl_Factory(infoPushMessageProvider);
  }

  public static BrazeCustomInAppMessageImpl newInstance(InAppMessageInterface infoPushMessage) {
    return new BrazeCustomInAppMessageImpl(infoPushMessage);
  }
}
