/*
 * Declares a binding for video play controls: six views handed in through the constructor, two
 * protected model fields, and abstract setters that a subclass implements for the view model and
 * the player controller. Three further public fields are aliases that reuse constructor views
 * instead of holding views of their own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel;
import video.YoutubePlayerController;

public abstract class VideoPlayControlsBinding extends ViewDataBinding {

    protected VideoPlayDetailViewModel viewModel;
    protected YoutubePlayerController playlist;
    public final AppCompatImageView thumbnailView;
    public final AppCompatImageButton playButton;
    public final AppCompatImageButton nextButton;
    public final AppCompatImageView coverView;
    public final Slider progressSlider;
    public final AppCompatTextView timeText;
    // The names VideoPlayDetailFragment gives the controls: the button whose icon follows PLAYING is play/pause (the
    // other one's click is the playlist's checkMuted); the two unbound image views, in layout order, seek back and forward.
    public final AppCompatImageButton playPause;
    public final AppCompatImageView seekBackward;
    public final AppCompatImageView seekForward;

    protected VideoPlayControlsBinding(
            Object component,
            View root,
            int elementCount,
            AppCompatImageView thumbnailView,
            AppCompatImageButton playButton,
            AppCompatImageButton nextButton,
            AppCompatImageView coverView,
            Slider progressSlider,
            AppCompatTextView timeText
    ) {
        super(component, root, elementCount);
        this.thumbnailView = thumbnailView;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.coverView = coverView;
        this.progressSlider = progressSlider;
        this.timeText = timeText;
        // These aliases are the same objects as nextButton, coverView and thumbnailView, so
        // anything done through either name affects a single view.
        this.playPause = nextButton;
        this.seekBackward = coverView;
        this.seekForward = thumbnailView;
    }

    /**
     * Both setters accept null, and a subclass decides how the values are stored and bound.
     */
    public abstract void setViewModel(@Nullable VideoPlayDetailViewModel viewModel);

    public abstract void setPlaylist(@Nullable YoutubePlayerController playlist);
}
