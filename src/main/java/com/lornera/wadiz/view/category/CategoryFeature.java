/*
 * Reports this feature as on: isEnabled returns true on every call.
 */
package com.lornera.wadiz.view.category;

public final class CategoryFeature {
    public static boolean isEnabled() {
        return true;
    }
}
