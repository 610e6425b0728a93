/*
 * Feature switch whose isEnabled check returns true on every call.
 */
package com.lornera.wadiz.view.main.store;

public final class StoreFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
