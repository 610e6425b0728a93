/*
 * Marks the lab Lottie feature as on: isEnabled always returns true.
 */
package com.lornera.wadiz.view.main.home.lab.lottie;

public final class LabLottieFeatureFlag {

  public static boolean isEnabled() {
    return true;
  }
}
