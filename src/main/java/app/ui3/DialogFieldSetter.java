package app.ui3;

import Sc.a_2;

import social.login.SocialLogin;

public final class DialogFieldSetter {

  /**
   * Overwrites the instance's snsHelperProvider field with the given value.
   */
  public static void setSnsHelperProvider(CommonShareDialogFragment instance, a_2<SocialLogin> snsHelperProvider) {
    instance.snsHelperProvider = snsHelperProvider;
  }
}
