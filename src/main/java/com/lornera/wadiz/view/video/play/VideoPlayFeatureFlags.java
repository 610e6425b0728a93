/*
 * Holds the video play feature switch, which always reports enabled.
 */
package com.lornera.wadiz.view.video.play;

public final class VideoPlayFeatureFlags {
    public static boolean isVideoPlayEnabled() {
        return true;
    }
}
