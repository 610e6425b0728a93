/*
 * Feature switch hard-wired on: isEnabled always returns true.
 */
package com.lornera.wadiz.view.session;

public final class SessionFeatureSwitch {
  public static boolean isEnabled() {
    return true;
  }
}
