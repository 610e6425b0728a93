/*
 * Fixed flag: isEnabled checks no condition and returns true on every call.
 */
package com.lornera.wadiz.view.facebook.share;

public final class FacebookShareFlags {
  public static boolean isEnabled() {
    return true;
  }
}
