/*
 * Binds an event-alarm description model onto one text view inside a constraint layout: the text,
 * its color, its top and bottom margins and its text size. Setters store a value and raise a dirty
 * bit. requestRebind schedules a pass, and executeBindings takes and clears the bits, reads the
 * model and pushes the values to the view. The view model setter only stores its value and marks
 * nothing dirty, so on its own it schedules no pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.settings.eventalarm.EventAlarmDescriptionModel;
import com.lornera.wadiz.view.common.eventalarm.EventAlarmViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


/**
 * Dirty bits: 2 marks a new description model and 4 marks a full invalidation, and both lead into
 * the one update branch in executeBindings.
 */
public class EventAlarmDescriptionBinding extends EventAlarmBinding4 {
    // Views the base class holds under other names.
    private final ConstraintLayout mboundView0 = rootLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 4; zero
     * means nothing is waiting to be bound.
     */
    private long mDirtyFlags = -1L;

    public EventAlarmDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an array of 2 slots: 0 for the layout and
        // 1 for the text view, with no ids or includes mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EventAlarmDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
        );
        // The binding tags were already read by mapBindings, so they are cleared from the views
        // here.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces a first pass so the view shows the model's values, or the null defaults, before
        // any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 4 alone already selects every update in
            // executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((EventAlarmViewModel) variable);
        } else if (43 == variableId) {
            setDescriptionModel((EventAlarmDescriptionModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDescriptionModel(@Nullable EventAlarmDescriptionModel DescriptionModel) {
        this.descriptionModel = DescriptionModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // Notifies property listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(@Nullable EventAlarmViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the bits and clears them under the lock, so a setter that runs during this
            // pass sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventAlarmDescriptionModel DescriptionModel = descriptionModel;
        int DescriptionModelDescriptionResId = 0;
        String DescriptionModelDescriptionResIdTitleViewAndroidStringDescriptionModelDescriptionModelDescriptionResId = null;
        int DescriptionModelTextColorResIdTitleViewAndroidColorDescriptionModelDescriptionModelTextColorResId = 0;
        int DescriptionModelBottomMarginTitleViewBottomMarginDp = 0;
        int DescriptionModelTopMarginTitleViewTopMarginDp = 0;
        int DescriptionModelTextSizeDpTitleViewTextSizeDp = 0;

        // Mask 6 covers bit 2 (new model) and bit 4 (invalidation); e.g. after setDescriptionModel
        // the flags are 2, and 2 & 6 = 2, so the view is updated.
        if ((dirtyFlags & 6) != 0) {



                // With a null model every local keeps its 0 or null default, so the view gets null
                // text, color 0 and zero margins and size.
                if (DescriptionModel != null) {
                    // read DescriptionModel.descriptionResId
                    DescriptionModelDescriptionResId = DescriptionModel.getDescriptionResId();
                    // read DescriptionModel.textColorResId
                    DescriptionModelTextColorResIdTitleViewAndroidColorDescriptionModelDescriptionModelTextColorResId = DescriptionModel.getTextColorResId();
                    // read DescriptionModel.bottomMargin
                    DescriptionModelBottomMarginTitleViewBottomMarginDp = DescriptionModel.getBottomMargin();
                    // read DescriptionModel.topMargin
                    DescriptionModelTopMarginTitleViewTopMarginDp = DescriptionModel.getTopMargin();
                    // read DescriptionModel.textSizeDp
                    DescriptionModelTextSizeDpTitleViewTextSizeDp = DescriptionModel.getTextSizeDp();
                }


                // Resolves both resource ids against the root view's context;
                // Context.getColor(int) needs API 23, and an id that is not found throws
                // Resources.NotFoundException.
                if (DescriptionModel != null) {
                // read getRoot().getContext().getColor(DescriptionModel.textColorResId)
                DescriptionModelTextColorResIdTitleViewAndroidColorDescriptionModelDescriptionModelTextColorResId = getRoot().getContext().getColor(DescriptionModelTextColorResIdTitleViewAndroidColorDescriptionModelDescriptionModelTextColorResId);
                // read getRoot().getContext().getString(DescriptionModel.descriptionResId)
                DescriptionModelDescriptionResIdTitleViewAndroidStringDescriptionModelDescriptionModelDescriptionResId = getRoot().getContext().getString(DescriptionModelDescriptionResId);
                }
        }
        if ((dirtyFlags & 6) != 0) {

            TextViewBindingAdapter.setText(this.titleView, DescriptionModelDescriptionResIdTitleViewAndroidStringDescriptionModelDescriptionModelDescriptionResId);
            this.titleView.setTextColor(DescriptionModelTextColorResIdTitleViewAndroidColorDescriptionModelDescriptionModelTextColorResId);
            // Margins and text size are handed over unchanged; any unit handling is left to these
            // extension functions.
            ViewExtensionsKt.setBottomMarginDp(this.titleView, DescriptionModelBottomMarginTitleViewBottomMarginDp);
            ViewExtensionsKt.setTopMarginDp(this.titleView, DescriptionModelTopMarginTitleViewTopMarginDp);
            ViewExtensionsKt.setTextSizeDp(this.titleView, DescriptionModelTextSizeDpTitleViewTextSizeDp);
        }
    }
}
