/*
 * Marks the my-page feature as on: isEnabled always returns true.
 */
package com.lornera.wadiz.view.main.home.mypage;

public final class MyPageFeatureFlag {

  public static boolean isEnabled() {
    return true;
  }
}
