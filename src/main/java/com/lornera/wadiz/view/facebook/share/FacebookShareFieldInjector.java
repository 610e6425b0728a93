package com.lornera.wadiz.view.facebook.share;

import app.sns.facebook.SnsLoginProvider;

public final class FacebookShareFieldInjector {
  /**
   * Overwrites facebook on every call; a null dependency is stored as is.
   */
  public static void injectDependency(FacebookShareActivity instance, SnsLoginProvider dependency) {
    instance.facebook = dependency;
  }
}
