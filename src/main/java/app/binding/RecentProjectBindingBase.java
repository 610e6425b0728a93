/*
 * Base for a recent-project item binding that holds the dialog's view model, one project model,
 * and the thumbnail and three text views a subclass fills.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.model.recent.RecentProjectModel;
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel;

public abstract class RecentProjectBindingBase extends ViewDataBinding {

    /**
     * The view model and the project model are protected with no accessor here, so only subclasses
     * or classes in this package can read or set them.
     */
    protected RecentProjectDialogViewModel viewModel;

    protected RecentProjectModel projectModel;

    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView statusText;

    protected RecentProjectBindingBase(Object bindingComponent, View root, int localFieldCount
            , ShapeableImageView thumbnail, AppCompatTextView titleText, AppCompatTextView descriptionText, AppCompatTextView statusText
            ) {
        // Views are stored in argument order: thumbnail, then title, description and status text.
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
    }

}
