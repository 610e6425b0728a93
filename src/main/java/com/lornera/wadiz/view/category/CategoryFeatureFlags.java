/*
 * Reports these flags as on: isEnabled returns true on every call.
 */
package com.lornera.wadiz.view.category;

public final class CategoryFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
