/*
 * Feature switch whose isEnabled check returns true on every call.
 */
package com.lornera.wadiz.view.main.web;

public final class WebFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
