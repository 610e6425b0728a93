package com.lornera.wadiz.view.intro;

import com.lornera.wadiz.sns.kakao.KakaoInterface;

import app.deeplink.DeeplinkResolver;
import app.firebase.FirebaseManager;
import app.platform.DeviceEnvironment;
import app.platform.PlayStoreLauncher;
import app.playservices.PlayServicesChecker;

/**
 * Each method assigns one field of the activity; nulls are stored as given and later calls
 * overwrite earlier values.
 */
public final class IntroActivityFieldInjector {
  public static void injectDeeplinkResolver(IntroActivity instance, DeeplinkResolver dependency) {
    instance.deepLink = dependency;
  }

  public static void injectFirebaseManager(IntroActivity instance, FirebaseManager dependency) {
    instance.firebaseHelper = dependency;
  }

  public static void injectPlayServicesChecker(IntroActivity instance, PlayServicesChecker dependency) {
    instance.googleApi = dependency;
  }

  /**
   * The second parameter is the KakaoInterface value, despite its name instance2.
   */
  public static void injectKakaoInterface(IntroActivity instance, KakaoInterface instance2) {
    instance.kakao = instance2;
  }

  public static void injectPlayStoreLauncher(IntroActivity instance,
      PlayStoreLauncher dependency) {
    instance.permissionHelper = dependency;
  }

  public static void injectDeviceEnvironment(IntroActivity instance, DeviceEnvironment dependency) {
    instance.system = dependency;
  }
}
