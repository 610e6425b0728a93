/*
 * Holds the video main feature switch, which always reports enabled.
 */
package com.lornera.wadiz.view.video.main;

public final class VideoMainFeatureFlags {
    public static boolean isVideoMainEnabled() {
        return true;
    }
}
