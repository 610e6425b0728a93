/*
 * Marks the lab vibrate feature as on: isEnabled always returns true.
 */
package com.lornera.wadiz.view.main.home.lab.vibrate;

public final class LabVibrateFeatureFlag {

  public static boolean isEnabled() {
    return true;
  }
}
