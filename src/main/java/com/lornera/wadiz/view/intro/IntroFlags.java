/*
 * Fixed flag: isEnabled always returns true, with no condition checked.
 */
package com.lornera.wadiz.view.intro;

public final class IntroFlags {
  public static boolean isEnabled() {
    return true;
  }
}
