package com.lornera.wadiz.view.main.web;

/**
 * Feature flag for web-related features.
 */
public final class WebFlags {

    /**
     * This always returns true, so every caller takes the enabled path.
     */
    public static boolean isEnabled() {
        return true;
    }

}
