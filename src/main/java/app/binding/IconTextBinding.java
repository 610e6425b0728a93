/*
 * Base binding that only keeps the icon and text views from the layout. It has no bindable
 * variables, so any content is set by a subclass or by code holding the binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class IconTextBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView textView;

    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView iconView, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }

}
