/*
 * Holds typed references to the three text views and the ConstraintLayout root of one row layout,
 * and offers static bind methods that attach this binding type to a view that is already inflated.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;

public abstract class ActionRowBinding extends ViewDataBinding {
    
    public final AppCompatTextView actionText;
    
    public final AppCompatTextView subtitleText;
    
    public final ConstraintLayout root;
    
    public final AppCompatTextView titleText;
    
    protected ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView actionText, AppCompatTextView subtitleText, ConstraintLayout root,
            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.root = root;
        this.titleText = titleText;
    }
    
    /**
     * Passes on whatever default component DataBindingUtil holds, so callers need not supply one.
     */
    public static ActionRowBinding bind(View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Delegates to the base class bind for the layout resource named below; the cast throws
     * ClassCastException if that call returns a binding of another type.
     */
    @Deprecated
    public static ActionRowBinding bind(View v, Object _component) {
        // layout resource id of this binding
        return (ActionRowBinding) bind(_component, v, R.layout.dialog_request_rate);
    }
}
