package com.lornera.wadiz.view.session;

import inject.Provider;

import social.login.SocialLogin;

public final class SessionNotFoundLoaderInjector {
  public static void injectLoader(SessionNotFoundActivity target, Provider<SocialLogin> loader) {
    target.snsHelper = loader;
  }
}
