/*
 * Declares the hook a component uses to fill VideoPlayDetailFragment dependencies.
 */
package com.lornera.wadiz.view.video.play;

public interface VideoPlayDetailFragmentInjector {
    void injectVideoPlayDetailFragment(VideoPlayDetailFragment videoPlayDetailFragment);
}
