/*
 * Holds a thumbnail image and date, status and title text views for a recently edited item, with a
 * bindable MyWadizMakerViewModel and MyWadizRecentEditModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.lornera.wadiz.model.mypage.MyWadizRecentEditModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;

public abstract class RecentEditItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView thumbnailImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    // variables
    @Bindable
    protected MyWadizMakerViewModel viewModel;
    @Bindable
    protected MyWadizRecentEditModel recentEditModel;

    /**
     * No setters or getters exist here, so both variables are reachable only as protected fields.
     * The constructor stores the four views in the order thumbnail, date, status, title.
     */
    protected RecentEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView thumbnailImage
        , androidx.appcompat.widget.AppCompatTextView dateText
        , androidx.appcompat.widget.AppCompatTextView statusText
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.dateText = dateText;
        this.statusText = statusText;
        this.titleText = titleText;
    }
}
