/*
 * Abstract binding for a video list item made up of a card, a content layout, a thumbnail, a title
 * and top and bottom dividers. It holds the video data, the item's position, a player state
 * holder, a player controller, the main view model and a trace model. Three abstract setters let
 * subclasses react when the state holder, the controller or the trace model changes, and the
 * matching getters return the last stored value.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse;
import com.lornera.wadiz.view.video.main.VideoMainViewModel;

import video.PlayerStateHolder;
import video.YoutubePlayerController;

public abstract class VideoItemBinding extends ViewDataBinding {
    
    public final CardView cardView;
    
    public final ConstraintLayout contentLayout;
    
    /**
     * Written only by subclasses; null until then.
     */
    protected VideoYoutubeDataResponse mVideoData;
    
    /**
     * A boxed Integer, so it is null until a position is given.
     */
    protected Integer mPosition;
    
    protected PlayerStateHolder mVideoItemModel;
    
    /**
     * Written by setTraceItem and read back through getTraceItem, so the field name and the
     * accessor name differ.
     */
    protected YoutubePlayerController mVideoTraceItem;
    
    protected VideoMainViewModel mVideoMainViewModel;
    
    protected TraceModel mTraceModel;
    
    public final AppCompatImageView thumbnail;
    
    public final TextView titleText;
    
    public final View bottomDivider;
    
    public final View topDivider;
    
    /**
     * The views are stored under their own names whatever order they arrive in.
     */
    protected VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, ConstraintLayout contentLayout, AppCompatImageView thumbnail,
            TextView titleText, View bottomDivider, View topDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
    }
    
    /**
     * Subclasses store the model and may schedule a rebind; getTraceModel returns it.
     */
    public abstract void setTraceModel(TraceModel traceModel);
    
    public abstract void setTraceItem(YoutubePlayerController videoTraceItem);
    
    public abstract void setVideoItem(PlayerStateHolder videoItemModel);

    public TraceModel getTraceModel() {
        return mTraceModel;
    }

    /**
     * Paired with setVideoItem, which writes mVideoItemModel.
     */
    public PlayerStateHolder getVideoItem() {
        return mVideoItemModel;
    }

    public YoutubePlayerController getTraceItem() {
        return mVideoTraceItem;
    }
}
