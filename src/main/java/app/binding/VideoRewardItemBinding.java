/*
 * Abstract binding for a reward row with a thumbnail and four text views for title, reward, date
 * and count, holding a RewardDto, a VideoPlayDetailViewModel and a TraceModel for a subclass to
 * bind. The constructor forwards the binding component, root and observable-field count to
 * ViewDataBinding, then stores the five views; of the three variables, only trace has a public
 * setter and getter declared here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class VideoRewardItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView thumbnail;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rewardText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;

    // variables
    protected com.lornera.wadiz.network.dto.home.RewardDto reward;

    protected com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel viewModel;

    protected com.lornera.wadiz.analytics.TraceModel trace;


    protected VideoRewardItemBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        com.google.android.material.imageview.ShapeableImageView thumbnail,
        androidx.appcompat.widget.AppCompatTextView titleText,
        androidx.appcompat.widget.AppCompatTextView rewardText,
        androidx.appcompat.widget.AppCompatTextView dateText,
        androidx.appcompat.widget.AppCompatTextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.rewardText = rewardText;
        this.dateText = dateText;
        this.countText = countText;
    }

    public abstract void setTrace(@Nullable com.lornera.wadiz.analytics.TraceModel Trace);

    /**
     * Returns the stored field as is, which is null until a subclass's setTrace assigns a value.
     */
    public com.lornera.wadiz.analytics.TraceModel getTrace() {
        return trace;
    }
}
