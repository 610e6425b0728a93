/*
 * Stores a reference to the Lazy's get in snsHelper, so SocialLogin is resolved only when that
 * reference runs.
 */
package app.ui3;

import dagger.Lazy;

import social.login.SocialLogin;

public final class DialogFieldSetter {

  public static void setSnsHelperProvider(CommonShareDialogFragment instance, Lazy<SocialLogin> snsHelperProvider) {
    instance.snsHelper = snsHelperProvider::get;
  }
}
