/*
 * Base binding for a video thumbnail that holds a TraceModel, a VideoMainViewModel and video data
 * for subclasses to bind. The trace is also reachable through a traceModel getter and setter pair.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse;
import com.lornera.wadiz.view.video.main.VideoMainViewModel;

public abstract class VideoYoutubeBinding extends ViewDataBinding {
    public final ShapeableImageView thumbnailImage;
    protected TraceModel trace;
    protected VideoMainViewModel viewModel;
    protected VideoYoutubeDataResponse mVideoData;

    public abstract void setTrace(TraceModel traceModel);

    protected VideoYoutubeBinding(Object component, View rootView, int localFieldCount, ShapeableImageView thumbnailImage2) {
        super(component, rootView, localFieldCount);
        this.thumbnailImage = thumbnailImage2;
    }

    /** The trace under the name VideoMainFragment sets (childBinding.traceModel). */
    public void setTraceModel(TraceModel traceModel) {
        // Delegates to the abstract setTrace, so the subclass decides how the value is stored and
        // bound.
        setTrace(traceModel);
    }

    public TraceModel getTraceModel() {
        // Returns the field as is; it stays null until something assigns it.
        return trace;
    }
}
