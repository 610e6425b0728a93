/*
 * Produces BrazeComp objects for Dagger from an Android Context, a BrazeConfig, the Braze in-app
 * message manager and the app's custom in-app message handler. The four providers are stored at
 * construction or through create. get resolves them in declared order and forwards them to
 * newInstance, which invokes the BrazeComp constructor, so each get returns a fresh BrazeComp.
 */
package com.lornera.wadiz.analytics.braze;

import javax.inject.Provider;

import android.content.Context;

import com.braze.configuration.BrazeConfig;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.lornera.wadiz.analytics.braze.inapp.BrazeCustomInAppMessage;

import dagger.internal.Factory;

public final class BrazeComp_Factory implements Factory<BrazeComp> {
  private final Provider<Context> contextProvider;

  /**
   * Named appboyConfig but typed BrazeConfig; it becomes BrazeComp's second constructor argument.
   */
  private final Provider<BrazeConfig> appboyConfigProvider;

  private final Provider<BrazeInAppMessageManager> inappMessageManagerProvider;

  private final Provider<BrazeCustomInAppMessage> brazeCustomInAppMessageProvider;

  public BrazeComp_Factory(Provider<Context> contextProvider,
      Provider<BrazeConfig> appboyConfigProvider,
      Provider<BrazeInAppMessageManager> inappMessageManagerProvider,
      Provider<BrazeCustomInAppMessage> brazeCustomInAppMessageProvider) {
    this.contextProvider = contextProvider;
    this.appboyConfigProvider = appboyConfigProvider;
    this.inappMessageManagerProvider = inappMessageManagerProvider;
    this.brazeCustomInAppMessageProvider = brazeCustomInAppMessageProvider;
  }

  @Override
  public BrazeComp get() {
    // Providers are resolved only here, so building the factory itself touches none of the four
    // dependencies.
    return newInstance(contextProvider.get(), appboyConfigProvider.get(), inappMessageManagerProvider.get(), brazeCustomInAppMessageProvider.get());
  }

  public static BrazeComp_Factory create(Provider<Context> contextProvider,
      Provider<BrazeConfig> appboyConfigProvider,
      Provider<BrazeInAppMessageManager> inappMessageManagerProvider,
      Provider<BrazeCustomInAppMessage> brazeCustomInAppMessageProvider) {
    return new BrazeComp_Factory(contextProvider, appboyConfigProvider, inappMessageManagerProvider, brazeCustomInAppMessageProvider);
  }

  public static BrazeComp newInstance(Context context, BrazeConfig appboyConfig,
      BrazeInAppMessageManager inappMessageManager,
      BrazeCustomInAppMessage brazeCustomInAppMessage) {
    return new BrazeComp(context, appboyConfig, inappMessageManager, brazeCustomInAppMessage);
  }
}
