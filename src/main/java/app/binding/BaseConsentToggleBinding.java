/*
 * Declares the six views of the consent toggle layout, all typed as plain View, and its nullable
 * Boolean variable checked. A subclass implements the setter for that variable.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Generated-binding base for the layout that ConsentToggleBinding binds: its views and variables. */
public abstract class BaseConsentToggleBinding extends ViewDataBinding {
    /**
     * Typed as View, so a caller that needs a widget method such as setText must cast it first.
     */
    @NonNull
    public final android.view.View expandImage;

    @NonNull
    public final android.view.View expandedView;

    @NonNull
    public final android.view.View detailText;

    @NonNull
    public final android.view.View mandatoryText;

    @NonNull
    public final android.view.View requiredText;

    @NonNull
    public final android.view.View toggleLayout;

    /**
     * Null stays distinct from false. getChecked returns null until the subclass setter stores a
     * value.
     */
    @Nullable
    protected java.lang.Boolean checked;

    /**
     * The views are matched by position and all share one type, so a swapped argument still
     * compiles and quietly points a field at the wrong view.
     */
    protected BaseConsentToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View expandImage,
            android.view.View expandedView,
            android.view.View detailText,
            android.view.View mandatoryText,
            android.view.View requiredText,
            android.view.View toggleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandImage = expandImage;
        this.expandedView = expandedView;
        this.detailText = detailText;
        this.mandatoryText = mandatoryText;
        this.requiredText = requiredText;
        this.toggleLayout = toggleLayout;
    }

    public abstract void setChecked(@Nullable java.lang.Boolean checked);

    @Nullable
    public java.lang.Boolean getChecked() {
        return checked;
    }
}
