/*
 * Holds the update feature switch, which always reports enabled.
 */
package com.lornera.wadiz.view.update;

public final class UpdateFeatureFlags {
    public static boolean isUpdateEnabled() {
        return true;
    }
}
