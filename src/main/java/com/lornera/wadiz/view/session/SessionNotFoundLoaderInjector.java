/*
 * Stores a Dagger Lazy SocialLogin into SessionNotFoundActivity's snsHelper, so the helper is only
 * created when get is first called.
 */
package com.lornera.wadiz.view.session;

import dagger.Lazy;

import social.login.SocialLogin;

public final class SessionNotFoundLoaderInjector {
  public static void injectLoader(SessionNotFoundActivity target, Lazy<SocialLogin> loader) {
    target.snsHelper = loader;
  }
}
