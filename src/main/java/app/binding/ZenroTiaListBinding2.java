/*
 * Shows a view model's keyword alarm list in a RecyclerView. The root layout's top margin and the
 * visibility of the layout, the list and a text view all follow whether the list has entries. The
 * view model's alarms StateFlow is observed as local field 0, so each emission sets bit 0x1 and
 * requests a rebind. Setting the view model sets bit 0x4, and invalidateAll sets 0x8.
 * executeBindings clears the bits under the lock, reads the flow's current value, and applies
 * every view update together when any of those three bits is set.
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
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.model.ZenroTia;
import com.lornera.wadiz.model.alarm.keyword.KeywordRecentListModel;
import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public class ZenroTiaListBinding2 extends ZenroTiaBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 alarms flow, 0x4 view model, 0x8 full rebind. The constructor's invalidateAll
     * replaces the all-ones start value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ZenroTiaListBinding2(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: the root layout at 0, the text view at 1 and the RecyclerView at
        // 2. The last two are passed to the base in the order list, then text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ZenroTiaListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAlarmsChanged((StateFlow<List<ZenroTia>>) object, fieldId);
        }
        return false;
    }

    private boolean onAlarmsChanged(StateFlow<List<ZenroTia>> alarms, int fieldId) {
        // fieldId 0 is the whole-value change notice; any other id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ZenroTiaSettingViewModel viewModel = this.viewModel;
        long changedFlags = dirtyFlags & 0xdL;
        List<ZenroTia> alarmsValues = null;
        boolean hasAlarm;
        int topMargin;

        if (changedFlags != 0L) {
            StateFlow<List<ZenroTia>> alarms;
            if (viewModel != null) {
                alarms = viewModel.getKeywordAlarmsFlow();
            } else {
                alarms = null;
            }
            // Registering on each pass follows a replaced view model's flow, so later emissions
            // reach onAlarmsChanged through local field 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, alarms);

            if (alarms != null) {
                alarmsValues = alarms.getValue();
            }

            // A missing flow or a null list counts as size 0. For example, a list of 3 alarms
            // gives hasAlarm true and a 32 dp top margin, while an empty list gives false and 0.
            hasAlarm = (alarmsValues != null ? alarmsValues.size() : 0) > 0;

            if (changedFlags != 0L) {
                dirtyFlags |= hasAlarm ? 0x20L : 0x10L;
            }

            topMargin = hasAlarm ? 32 : 0;
        } else {
            hasAlarm = false;
            topMargin = 0;
        }

        if ((dirtyFlags & 0xdL) != 0L) {
            ViewExtensionsKt.setTopMarginDp(rootLayout, topMargin);
            VisibilityBindingAdapter.setVisible(rootLayout, hasAlarm);
            VisibilityBindingAdapter.setVisible(recyclerView, hasAlarm);
            // The list, possibly null, is handed to the adapter on every pass where bit 0x1, 0x4
            // or 0x8 is set.
            ProjectListBindingAdapter.setItems(recyclerView, alarmsValues, false, false);
            VisibilityBindingAdapter.setVisible(emptyText, hasAlarm);
        }
    }

    /**
     * Stores the model only: no dirty bit, property notification or rebind follows, and
     * executeBindings does not read it.
     */
    public void setRecentList(@Nullable KeywordRecentListModel keywordModel) {
        this.keywordModel = keywordModel;
    }

    public void setViewModel(@Nullable ZenroTiaSettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 43 routes to setRecentList and 106 to setViewModel; any other id returns false.
        if (43 == variableId) {
            setRecentList((KeywordRecentListModel) variable);
        }
        else if (106 == variableId) {
            setViewModel((ZenroTiaSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
