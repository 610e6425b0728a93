/*
 * Abstract data-binding base for a two-button dialog layout. It holds the positive and negative
 * text views, exposes the positive one under a second name, and declares setters for a status
 * model and an action view model; a concrete subclass supplies their bodies.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.startup.StartUpMainViewModel;
import app.startup.StartupMainCategoryModel;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView positiveButton;

    @NonNull
    public final AppCompatTextView negativeButton;

    @Bindable
    protected StartupMainCategoryModel status;

    @Bindable
    protected StartUpMainViewModel action;

    protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView positiveButton, AppCompatTextView negativeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        // This is the same view object as positiveButton, not a separate view. It is assigned in
        // the constructor because a final field must be set there.
        this.tvFilterNewBadge = this.positiveButton;
        this.negativeButton = negativeButton;
    }

    public abstract void setStatus(@Nullable StartupMainCategoryModel status);

    public abstract void setAction(@Nullable StartUpMainViewModel action);

    /** positiveButton under the id FilterAdapter reads. */
    public final AppCompatTextView tvFilterNewBadge;
}
