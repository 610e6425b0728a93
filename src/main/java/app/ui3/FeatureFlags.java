/*
 * Feature flag whose isEnabled always returns true, with no condition.
 */
package app.ui3;

public final class FeatureFlags {

  public static boolean isEnabled() {
    return true;
  }
}
