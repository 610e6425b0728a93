/*
 * Holds the views of a feed report dialog: a close text view and ten more AppCompatTextViews
 * numbered from view2 to view13 with gaps, plus one FeedReportDialogViewModel variable.
 * setViewModel is abstract, and getViewModel returns the protected mViewModel field, which this
 * class does not assign.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lornera.wadiz.view.dialog.FeedReportDialogViewModel;

/** Generated-binding base for the layout that FeedReportDialogBinding binds: its views and variables. */
public abstract class FeedReportDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView projectReportTextClose;

    /**
     * The view numbers are not contiguous (there is no view3 or view8), so code iterating over
     * these fields by number cannot assume a complete run.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view9;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view10;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view11;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view7;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view6;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view12;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view13;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view5;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView view4;

    @Nullable
    protected FeedReportDialogViewModel mViewModel;

    protected FeedReportDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatTextView projectReportTextClose,
            androidx.appcompat.widget.AppCompatTextView view9,
            androidx.appcompat.widget.AppCompatTextView view10,
            androidx.appcompat.widget.AppCompatTextView view11,
            androidx.appcompat.widget.AppCompatTextView view7,
            androidx.appcompat.widget.AppCompatTextView view6,
            androidx.appcompat.widget.AppCompatTextView view12,
            androidx.appcompat.widget.AppCompatTextView view2,
            androidx.appcompat.widget.AppCompatTextView view13,
            androidx.appcompat.widget.AppCompatTextView view5,
            androidx.appcompat.widget.AppCompatTextView view4) {
        // The superclass is initialised before any final field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // All eleven parameters are AppCompatTextView and, after the close view, arrive in the
        // order 9, 10, 11, 7, 6, 12, 2, 13, 5, 4, so a caller following numeric order would bind
        // the wrong views without a compile error.
        this.projectReportTextClose = projectReportTextClose;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view7 = view7;
        this.view6 = view6;
        this.view12 = view12;
        this.view2 = view2;
        this.view13 = view13;
        this.view5 = view5;
        this.view4 = view4;
    }

    /**
     * The subclass supplies storage and rebind; this class only reads mViewModel back.
     */
    public abstract void setViewModel(@Nullable FeedReportDialogViewModel viewModel);

    @Nullable
    public FeedReportDialogViewModel getViewModel() {
        return mViewModel;
    }
}
