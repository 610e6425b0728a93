/*
 * Binds a coming-soon card made of a shaped thumbnail, an action button and two texts, and carries
 * a trace model, a coming-soon item and a video-detail view model as nullable variables. Only the
 * trace has a setter and a getter here; the other two fields are left for a subclass to fill.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.home.ComingSoonDto;
import com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel;

public abstract class ComingSoonBinding extends ViewDataBinding {

    // region DataBinding - Include & Views
    // ---------------------------------------------------------------------------------- //
    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    protected ComingSoonBinding(Object bindingComponent, View root, int localFieldCount, ShapeableImageView thumbnail, MaterialButton actionButton, AppCompatTextView titleText, AppCompatTextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.actionButton = actionButton;
        // tvFundingSoonNotification is the same MaterialButton instance as actionButton, so
        // listeners or text set through either name affect the one view.
        this.tvFundingSoonNotification = this.actionButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
    // endregion

    // region Setter & Getter & Observer
    // ---------------------------------------------------------------------------------- //
    @Nullable
    protected ComingSoonDto comingSoon;
    @Nullable
    protected TraceModel trace;
    /**
     * Abstract; getTrace reads the protected field, so it returns the new value only if the
     * subclass stores it there.
     */
    public abstract void setTrace(@Nullable TraceModel trace);
    @Nullable
    protected VideoPlayDetailViewModel viewModel;
    // endregion

    public TraceModel getTrace() {
        return trace;
    }

    /** actionButton under the id VideoPlayDetailFragment reads. */
    public final MaterialButton tvFundingSoonNotification;
}
