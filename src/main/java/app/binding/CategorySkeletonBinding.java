/*
 * Holds the views of a skeleton grid layout: a ConstraintLayout root and twenty plain View cells,
 * handed in by the subclass constructor and kept in public final fields. It declares no binding
 * variables and no setters, so nothing here changes what the cells show. Callers that style or
 * animate a cell reach it directly through its field. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding before storing the views, and the
 * fields are fixed once it returns.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Generated-binding base for the layout that GridCellsBinding binds: its views and variables. */
public abstract class CategorySkeletonBinding extends ViewDataBinding {
    /**
     * Typed as ConstraintLayout, unlike the cells, so its layout-specific methods are reachable
     * without a cast.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Each cell is typed only as View, so only View-level properties such as visibility,
     * background or alpha can be changed without a cast.
     */
    @NonNull
    public final android.view.View gridCell1;

    @NonNull
    public final android.view.View gridCell2;

    @NonNull
    public final android.view.View gridCell3;

    @NonNull
    public final android.view.View gridCell4;

    @NonNull
    public final android.view.View gridCell5;

    @NonNull
    public final android.view.View gridCell6;

    @NonNull
    public final android.view.View gridCell7;

    @NonNull
    public final android.view.View gridCell8;

    @NonNull
    public final android.view.View gridCell9;

    @NonNull
    public final android.view.View gridCell10;

    @NonNull
    public final android.view.View gridCell11;

    @NonNull
    public final android.view.View gridCell12;

    @NonNull
    public final android.view.View gridCell13;

    @NonNull
    public final android.view.View gridCell14;

    @NonNull
    public final android.view.View gridCell15;

    @NonNull
    public final android.view.View gridCell16;

    @NonNull
    public final android.view.View gridCell17;

    @NonNull
    public final android.view.View gridCell18;

    @NonNull
    public final android.view.View gridCell19;

    @NonNull
    public final android.view.View gridCell20;

    protected CategorySkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            android.view.View gridCell1,
            android.view.View gridCell2,
            android.view.View gridCell3,
            android.view.View gridCell4,
            android.view.View gridCell5,
            android.view.View gridCell6,
            android.view.View gridCell7,
            android.view.View gridCell8,
            android.view.View gridCell9,
            android.view.View gridCell10,
            android.view.View gridCell11,
            android.view.View gridCell12,
            android.view.View gridCell13,
            android.view.View gridCell14,
            android.view.View gridCell15,
            android.view.View gridCell16,
            android.view.View gridCell17,
            android.view.View gridCell18,
            android.view.View gridCell19,
            android.view.View gridCell20) {
        // Java requires the superclass call first; the final view fields can only be assigned
        // after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        // All twenty cell parameters share one type, so the compiler cannot catch a caller that
        // passes them out of order; gridCellN receives exactly the Nth cell argument.
        this.gridCell1 = gridCell1;
        this.gridCell2 = gridCell2;
        this.gridCell3 = gridCell3;
        this.gridCell4 = gridCell4;
        this.gridCell5 = gridCell5;
        this.gridCell6 = gridCell6;
        this.gridCell7 = gridCell7;
        this.gridCell8 = gridCell8;
        this.gridCell9 = gridCell9;
        this.gridCell10 = gridCell10;
        this.gridCell11 = gridCell11;
        this.gridCell12 = gridCell12;
        this.gridCell13 = gridCell13;
        this.gridCell14 = gridCell14;
        this.gridCell15 = gridCell15;
        this.gridCell16 = gridCell16;
        this.gridCell17 = gridCell17;
        this.gridCell18 = gridCell18;
        this.gridCell19 = gridCell19;
        this.gridCell20 = gridCell20;
    }
}
