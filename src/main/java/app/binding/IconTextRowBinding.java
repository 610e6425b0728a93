/*
 * Holds references to a row of three icon views and three label views, paired by position as
 * first, second and third. It declares no variables and no binding logic; a subclass passes the
 * six views to the protected constructor, and any change to them goes through the public final
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextRowBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView firstIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thirdIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView thirdLabel;

    protected IconTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull androidx.appcompat.widget.AppCompatImageView firstIcon,
        @NonNull androidx.appcompat.widget.AppCompatImageView secondIcon,
        @NonNull androidx.appcompat.widget.AppCompatImageView thirdIcon,
        @NonNull androidx.appcompat.widget.AppCompatTextView firstLabel,
        @NonNull androidx.appcompat.widget.AppCompatTextView secondLabel,
        @NonNull androidx.appcompat.widget.AppCompatTextView thirdLabel) {
        // _localFieldCount tells the base class how many observable slots to keep for change
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
