/*
 * Forwards Material slider changes to VideoPlayDetailFragment's static handler, passing the held
 * fragment along with the slider, the new value and the from-user flag.
 */
package com.lornera.wadiz.view.video.play;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

public final class VideoPlaySliderListener implements BaseOnChangeListener {
    public final VideoPlayDetailFragment fragment;

    public VideoPlaySliderListener(VideoPlayDetailFragment videoPlayDetailFragment) {
        this.fragment = videoPlayDetailFragment;
    }

    @Override // com.google.android.material.slider.BaseOnChangeListener
    public final void onValueChange(Object obj, float f, boolean z) {
        // The cast throws ClassCastException if this listener is added to anything other than a
        // Slider.
        onSliderValueChange((Slider) obj, f, z);
    }

    public final void onSliderValueChange(Slider slider, float f, boolean z) {
        VideoPlayDetailFragment.onSliderValueChanged(this.fragment, slider, f, z);
    }
}
