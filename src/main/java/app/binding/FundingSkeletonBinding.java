/*
 * Holds the views and variables of a loading-skeleton layout: four skeleton views, a shimmer
 * layout, a placeholder, two containers, and the binding of an included category skeleton. A
 * subclass must implement the three abstract setters. The getters only return the protected fields
 * as they stand, so each is null until something assigns it. The alias setters take other variable
 * names and pass their value to those abstract setters.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/** Generated-binding base for the layout that SkeletonListBinding binds: its views and variables. */
public abstract class FundingSkeletonBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout skeletonContainer;

    @NonNull
    public final ConstraintLayout loadingContainer;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final View thirdSkeleton;

    @NonNull
    public final View firstSkeleton;

    @NonNull
    public final View secondSkeleton;

    @NonNull
    public final View fourthSkeleton;

    @NonNull
    public final View placeholder;

    @NonNull
    public final View view1;

    /**
     * Binding of the included category skeleton, kept as a field so its own views and variables
     * can be reached through this binding.
     */
    @NonNull
    public final CategorySkeletonBinding categorySkeleton;

    /**
     * A boxed Boolean, so null is a third state separate from true and false; the same holds for
     * loadingFlag.
     */
    @Nullable
    protected Boolean visibleFlag;

    @Nullable
    protected String titleText;

    @Nullable
    protected Boolean loadingFlag;

    /**
     * Views arrive already located and are fixed in final fields. _localFieldCount goes to
     * ViewDataBinding, which uses it to size its table of observed fields.
     */
    protected FundingSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout skeletonContainer,
            ConstraintLayout loadingContainer,
            ShimmerFrameLayout shimmerLayout,
            View thirdSkeleton,
            View firstSkeleton,
            View secondSkeleton,
            View fourthSkeleton,
            View placeholder,
            View view1,
            CategorySkeletonBinding categorySkeleton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skeletonContainer = skeletonContainer;
        this.loadingContainer = loadingContainer;
        this.shimmerLayout = shimmerLayout;
        this.thirdSkeleton = thirdSkeleton;
        this.firstSkeleton = firstSkeleton;
        this.secondSkeleton = secondSkeleton;
        this.fourthSkeleton = fourthSkeleton;
        this.placeholder = placeholder;
        this.view1 = view1;
        this.categorySkeleton = categorySkeleton;
    }

    public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);

    @Nullable
    public Boolean getVisibleFlag() {
        return visibleFlag;
    }

    public abstract void setTitleText(@Nullable String titleText);

    @Nullable
    public String getTitleText() {
        return titleText;
    }

    public abstract void setLoadingFlag(@Nullable Boolean loadingFlag);

    @Nullable
    public Boolean getLoadingFlag() {
        return loadingFlag;
    }

    // The screens that include this skeleton set the same three variables under these names.
    public void setShowAll(@Nullable Boolean showAll) {
        // Forwards the value unchanged, null included, to the abstract setVisibleFlag.
        setVisibleFlag(showAll);
    }

    public void setTitle(@Nullable String title) {
        // Passes the title to setTitleText, so both names lead to the same subclass code.
        setTitleText(title);
    }

    public void setLoading(@Nullable Boolean loading) {
        // Forwards unchanged to the abstract setLoadingFlag.
        setLoadingFlag(loading);
    }

    public void setEmptyState(@Nullable Boolean emptyState) {
        setLoadingFlag(emptyState);
    }
}
