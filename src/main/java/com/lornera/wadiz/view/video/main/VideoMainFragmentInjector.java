/*
 * Declares the hook a component uses to fill VideoMainFragment dependencies.
 */
package com.lornera.wadiz.view.video.main;

public interface VideoMainFragmentInjector {
    void injectVideoMainFragment(VideoMainFragment videoMainFragment);
}
