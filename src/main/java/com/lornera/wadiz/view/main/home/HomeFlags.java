/*
 * Fixed flag: isEnabled returns true with no condition checked.
 */
package com.lornera.wadiz.view.main.home;

public final class HomeFlags {
  public static boolean isEnabled() {
    return true;
  }
}
