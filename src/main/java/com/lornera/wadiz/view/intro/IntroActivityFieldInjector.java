/*
 * Static setters that each assign one IntroActivity field from the given argument, with no null
 * check, so a later call replaces the earlier value; the fields must be reachable from this
 * package.
 */
package com.lornera.wadiz.view.intro;

import com.lornera.wadiz.sns.kakao.KakaoInterface;

import app.deeplink.DeeplinkResolver;
import app.firebase.FirebaseManager;
import app.platform.DeviceEnvironment;
import app.platform.PlayStoreLauncher;
import app.playservices.PlayServicesChecker;

public final class IntroActivityFieldInjector {
  public static void injectDeepLink(IntroActivity instance, DeeplinkResolver deepLink) {
    instance.deepLink = deepLink;
  }

  /**
   * The FirebaseManager argument is stored in firebaseHelper.
   */
  public static void injectFirebaseHelper(IntroActivity instance, FirebaseManager firebaseHelper) {
    instance.firebaseHelper = firebaseHelper;
  }

  /**
   * The PlayServicesChecker argument lands in the field googleApi.
   */
  public static void injectGoogleApi(IntroActivity instance, PlayServicesChecker googleApi) {
    instance.googleApi = googleApi;
  }

  public static void injectKakao(IntroActivity instance, KakaoInterface kakao) {
    instance.kakao = kakao;
  }

  public static void injectPlayStore(IntroActivity instance,
      PlayStoreLauncher playStore) {
    instance.playStore = playStore;
  }

  public static void injectSystem(IntroActivity instance, DeviceEnvironment system) {
    instance.system = system;
  }
}
