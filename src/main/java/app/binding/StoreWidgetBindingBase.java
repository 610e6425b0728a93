/*
 * Base for a store widget item binding with a thumbnail and a title view, keeping the store
 * project and the widget view model in protected fields for subclasses to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.network.dto.store.ResponseStoreMakerProject;
import com.lornera.wadiz.view.widget.StoreWidgetViewModel;

public abstract class StoreWidgetBindingBase extends ViewDataBinding {

    protected ResponseStoreMakerProject.StoreProject storeProject;

    protected StoreWidgetViewModel viewModel;

    @NonNull
    public final ShapeableImageView thumbnail;

    /**
     * Typed as a plain TextView, unlike the AppCompat text views in the other bases, so only
     * TextView methods are reachable through this field.
     */
    @NonNull
    public final TextView titleText;

    protected StoreWidgetBindingBase(Object bindingComponent, View root, int localFieldCount
            , ShapeableImageView thumbnail, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }

}
