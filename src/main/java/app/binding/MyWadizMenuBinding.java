/*
 * Base binding for a menu entry built from a MyWadizMenuInterface: it keeps the icon, arrow,
 * container and title views and one bindable menu slot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.lornera.wadiz.model.mypage.MyWadizMenuInterface;

public abstract class MyWadizMenuBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView arrowView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView titleView;

    @Bindable
    protected MyWadizMenuInterface mMenu;

    /**
     * Views arrive in a fixed order from the subclass's call. Swapping two arguments of the same
     * type, such as iconView and arrowView, still compiles but binds the wrong view.
     */
    protected MyWadizMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView iconView, AppCompatImageView arrowView, ConstraintLayout container,
        AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.container = container;
        this.titleView = titleView;
    }

}
