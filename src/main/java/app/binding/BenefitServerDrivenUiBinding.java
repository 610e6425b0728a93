/*
 * Holds the views of a layout with top, middle and bottom LinearLayout sections inside a
 * ConstraintLayout root, plus the BenefitServerDrivenUIViewModel a subclass binds. The constructor
 * stores each view once, and getViewModel reads back whatever the subclass put into mViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.benefit.ui.BenefitServerDrivenUIViewModel;

public abstract class BenefitServerDrivenUiBinding extends ViewDataBinding {
    public final LinearLayout topSectionLayout;
    public final LinearLayout middleSectionLayout;
    public final LinearLayout bottomSectionLayout;
    public final ConstraintLayout rootLayout;
    protected BenefitServerDrivenUIViewModel mViewModel;
    protected BenefitServerDrivenUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout topSectionLayout, LinearLayout middleSectionLayout,
            LinearLayout bottomSectionLayout, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topSectionLayout = topSectionLayout;
        this.middleSectionLayout = middleSectionLayout;
        // llBenefitFooter is the same LinearLayout object as middleSectionLayout, so a change made
        // through either name affects one view.
        this.llBenefitFooter = this.middleSectionLayout;
        this.bottomSectionLayout = bottomSectionLayout;
        this.rootLayout = rootLayout;
    }
    /**
     * getViewModel returns mViewModel, so an implementation must store its argument in that field.
     */
    public abstract void setViewModel(BenefitServerDrivenUIViewModel viewModel);

    public BenefitServerDrivenUIViewModel getViewModel() {
        return mViewModel;
    }

    /** middleSectionLayout under the id BenefitServerDrivenUIFragment reads. */
    public final LinearLayout llBenefitFooter;
}
