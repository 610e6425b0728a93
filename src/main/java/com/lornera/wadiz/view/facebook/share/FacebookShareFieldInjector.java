package com.lornera.wadiz.view.facebook.share;

import app.sns.facebook.SnsLoginProvider;

public final class FacebookShareFieldInjector {
  /**
   * Overwrites facebook on every call; a null dependency is stored as is.
   */
  public static void injectFacebook(FacebookShareActivity instance, SnsLoginProvider facebook) {
    instance.facebook = facebook;
  }
}
