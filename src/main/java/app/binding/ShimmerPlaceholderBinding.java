/*
 * Holds a content layout, an empty layout, a shimmer frame and several plain views for a loading
 * placeholder. It also has a nested CategorySkeletonBinding as its footer and two bindable values,
 * a loading flag and a placeholder text.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ShimmerPlaceholderBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.view.View view2;
    @NonNull
    public final android.view.View view3;
    /**
     * footer is a whole binding for an included layout rather than a view, so that layout's views
     * are reached through it.
     */
    @NonNull
    public final CategorySkeletonBinding footer;
    @NonNull
    public final android.view.View view5;
    // variables
    @Bindable
    protected Boolean loadingFlag;
    @Bindable
    protected String placeholderText;

    protected ShimmerPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout emptyLayout
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , android.view.View view
        , android.view.View view2
        , android.view.View view3
        , CategorySkeletonBinding footer
        , android.view.View view5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.shimmerLayout = shimmerLayout;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.footer = footer;
        this.view5 = view5;
    }
}
