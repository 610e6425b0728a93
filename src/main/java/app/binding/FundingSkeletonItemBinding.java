/*
 * Holds the views of a skeleton row: one ConstraintLayout plus six plain placeholder views, with a
 * single nullable title variable. A subclass must implement setTitle, and getTitle returns the
 * protected mTitle field as it stands.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Generated-binding base for the layout that ItemHeaderBinding binds: its views and variables. */
public abstract class FundingSkeletonItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout skeletonLayout;

    @NonNull
    public final View skeletonContent;

    @NonNull
    public final View view4;

    @NonNull
    public final View view3;

    @NonNull
    public final View view5;

    @NonNull
    public final View view6;

    @NonNull
    public final View view2;

    /**
     * Only a subclass can assign this, because setTitle is abstract here; until then getTitle
     * returns null.
     */
    @Nullable
    protected String mTitle;

    /**
     * Stores each view without a check, so a subclass must pass the non-null views that the
     * annotations promise.
     */
    protected FundingSkeletonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout skeletonLayout,
            View skeletonContent,
            View view4,
            View view3,
            View view5,
            View view6,
            View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skeletonLayout = skeletonLayout;
        this.skeletonContent = skeletonContent;
        this.view4 = view4;
        this.view3 = view3;
        this.view5 = view5;
        this.view6 = view6;
        this.view2 = view2;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
