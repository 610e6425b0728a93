/*
 * Base for a shorts player binding that exposes the thumbnail and the shorts ViewPager2 under two
 * names each, and holds the player view model behind an abstract setter and a public getter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lornera.wadiz.view.video.shorts.VideoShortsPlayViewModel;

public abstract class VideoShortsBindingBase extends ViewDataBinding {

    protected VideoShortsPlayViewModel viewModel;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final ViewPager2 shortsPager;

    protected VideoShortsBindingBase(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView thumbnail, ViewPager2 shortsPager) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        // Each alias is assigned right after its source from the same final value, so for the
        // binding's whole life it is the very same object as its source.
        this.playPauseIcon = this.thumbnail;
        this.shortsPager = shortsPager;
        this.vpShortForm = this.shortsPager;
    }

    public abstract void setViewModel(@Nullable VideoShortsPlayViewModel viewModel);

    public VideoShortsPlayViewModel getViewModel() {
        // Returns the field as stored, which is null until it is assigned.
        return viewModel;
    }

    /** thumbnail under the name VideoShortsPlayFragment reads. */
    public final AppCompatImageView playPauseIcon;

    /** shortsPager under the name VideoShortsPlayFragment reads. */
    public final ViewPager2 vpShortForm;
}
