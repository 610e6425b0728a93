/*
 * Holds the views of a dialog item with a close button, a thumbnail, and title, date and status
 * texts. It also has protected slots for a funding model, a position and a view model, with no
 * setters or getters declared here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.model.recent.RecentFundingSoonModel;
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel;

public abstract class RecentProjectDialogBinding5 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final ShapeableImageView thumbnailImage;
    @NonNull
    public final AppCompatTextView titleText;
    protected RecentFundingSoonModel fundingModel;
    /**
     * A boxed Integer, so the position can be null rather than defaulting to zero like an int.
     */
    protected Integer position;
    protected RecentProjectDialogViewModel viewModel;

    /**
     * The three text views share a type and come as title, date, status. A swapped argument
     * compiles but shows text in the wrong view.
     */
    protected RecentProjectDialogBinding5(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView closeButton, ShapeableImageView thumbnailImage, AppCompatTextView titleText, AppCompatTextView dateText, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.dateText = dateText;
        this.statusText = statusText;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }
}
