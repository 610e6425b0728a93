/*
 * Abstract binding for one image-picker cell: a ConstraintLayout root with an image and a label.
 * It keeps four nullable variables for index, count, URI and the picker view model, which callers
 * set through the abstract setters. A concrete subclass provides the views and decides how each
 * setter leads to a rebind.
 */
package app.binding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.gallery.ImagePickerViewModel;

public abstract class ImagePickerBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected Integer imageIndex;
    @Nullable
    protected ImagePickerViewModel viewModel;
    @Nullable
    protected Uri imageUri;
    /**
     * Index and count are boxed Integers, so when unset either one can be null rather than zero.
     */
    @Nullable
    protected Integer imageCount;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView pickerImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pickerLabel;

    protected ImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView pickerImage
        , androidx.appcompat.widget.AppCompatTextView pickerLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.pickerImage = pickerImage;
        this.pickerLabel = pickerLabel;
    }

    public abstract void setImageIndex(@Nullable Integer imageIndex);

    public abstract void setViewModel(@Nullable ImagePickerViewModel viewModel);

    public abstract void setImageUri(@Nullable Uri imageUri);

    public abstract void setImageCount(@Nullable Integer imageCount);
}
