/*
 * Holds a flag whose isEnabled check always returns true.
 */
package app.hilt.fragment;

public final class AlwaysEnabledFlag {
  public static boolean isEnabled() {
    return true;
  }
}
