/*
 * Holds the views of a static skeleton layout: one ConstraintLayout container and fourteen plain
 * placeholder views. It has no bound variables and no setters, so once the constructor stores the
 * references nothing in this class changes them.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Generated-binding base for the layout that SettingsSectionBinding binds: its views and variables. */
public abstract class MakerSkeletonLayoutBinding extends ViewDataBinding {
    /**
     * The only typed container; every other field is a plain View that can be used only through
     * View methods.
     */
    @NonNull
    public final ConstraintLayout skeletonContainer;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    @NonNull
    public final View view2;

    @NonNull
    public final View view6;

    @NonNull
    public final View view7;

    @NonNull
    public final View view8;

    @NonNull
    public final View view11;

    @NonNull
    public final View view12;

    @NonNull
    public final View view10;

    @NonNull
    public final View view9;

    @NonNull
    public final View view13;

    @NonNull
    public final View view14;

    @NonNull
    public final View view15;

    @NonNull
    public final View view3;

    /**
     * Parameters come in the listed order, not numeric order (view4, view5, view2, view6 and so
     * on). Since all fourteen are plain Views, any misordering compiles, and each argument lands
     * in the field of the same name as written.
     */
    protected MakerSkeletonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout skeletonContainer,
            View view4,
            View view5,
            View view2,
            View view6,
            View view7,
            View view8,
            View view11,
            View view12,
            View view10,
            View view9,
            View view13,
            View view14,
            View view15,
            View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skeletonContainer = skeletonContainer;
        this.view4 = view4;
        this.view5 = view5;
        this.view2 = view2;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view11 = view11;
        this.view12 = view12;
        this.view10 = view10;
        this.view9 = view9;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
        this.view3 = view3;
    }
}
