/*
 * Marks the home "more" feature as on: isEnabled always returns true.
 */
package com.lornera.wadiz.view.main.home.more;

public final class HomeMoreFeatureFlag {

  public static boolean isEnabled() {
    return true;
  }
}
