/*
 * Holds a nested VideoPlayControlsBinding, a progress bar, a RecyclerView and a shorts web view,
 * with a bindable YoutubePlayerController and VideoPlayDetailViewModel. The setters are abstract
 * for a subclass to implement, and the two getters return the stored fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel;

import video.YoutubePlayerController;

public abstract class VideoShortsBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final VideoPlayControlsBinding videoControls;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView shortsRecycler;
    @NonNull
    public final com.lornera.wadiz.view.video.YoutubeShortsWebView shortsWebView;
    // variables
    @Bindable
    protected YoutubePlayerController mController;
    @Bindable
    protected VideoPlayDetailViewModel mViewModel;

    protected VideoShortsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VideoPlayControlsBinding videoControls
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView shortsRecycler
        , com.lornera.wadiz.view.video.YoutubeShortsWebView shortsWebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoControls = videoControls;
        this.progressBar = progressBar;
        this.shortsRecycler = shortsRecycler;
        // rvRecommend is assigned after shortsRecycler and refers to the same RecyclerView; being
        // final, it takes no other value.
        this.rvRecommend = this.shortsRecycler;
        this.shortsWebView = shortsWebView;
    }
    //abstract setters
    public abstract void setViewModel(@Nullable VideoPlayDetailViewModel ViewModel);

    public abstract void setController(@Nullable YoutubePlayerController Controller);

    public YoutubePlayerController getController() {
        return mController;
    }

    public VideoPlayDetailViewModel getViewModel() {
        return mViewModel;
    }

    /** shortsRecycler under the name VideoPlayDetailFragment reads. */
    public final androidx.recyclerview.widget.RecyclerView rvRecommend;
}
