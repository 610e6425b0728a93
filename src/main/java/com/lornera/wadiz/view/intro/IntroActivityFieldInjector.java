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
    instance.deeplinkResolver = dependency;
  }

  public static void injectFirebaseManager(IntroActivity instance, FirebaseManager dependency) {
    instance.firebaseManager = dependency;
  }

  public static void injectPlayServicesChecker(IntroActivity instance, PlayServicesChecker dependency) {
    instance.playServicesChecker = dependency;
  }

  /**
   * The second parameter is the KakaoInterface value, despite its name instance2.
   */
  public static void injectKakaoInterface(IntroActivity instance, KakaoInterface instance2) {
    instance.kakaoInterface = instance2;
  }

  public static void injectPlayStoreLauncher(IntroActivity instance,
      PlayStoreLauncher dependency) {
    instance.playStoreLauncher = dependency;
  }

  public static void injectDeviceEnvironment(IntroActivity instance, DeviceEnvironment dependency) {
    instance.deviceEnvironment = dependency;
  }
}
