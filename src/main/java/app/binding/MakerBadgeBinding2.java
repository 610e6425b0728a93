/*
 * Binds a badge object to a layout holding two text views: one shows the badge's text and the
 * other shows the string inside the badge's value. setBadge stores the badge, sets a dirty bit and
 * asks for a rebind. executeBindings later reads and clears the bits under the object lock and
 * pushes both strings to the views. Nothing inside the badge is observed, so later changes to it
 * show only after it is set again or the binding is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MakerBadgeBinding2 extends MakerBadgeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means the badge was set and bit 0x2 means a full rebind; the initial -1 marks every
     * bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MakerBadgeBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 3 tagged views; index 0 is the root and indexes 1 and
        // 2 are the two text views handed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MakerBadgeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so both texts are written on the first pass even if no badge
        // is ever set; they then become null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every check in executeBindings
                // uses mask 0x3, and 0x2 alone already satisfies it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setBadge((BaseMakerCardType.BadgeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBadge(@Nullable BaseMakerCardType.BadgeData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The views change later in executeBindings, not here; this only notifies listeners and
        // schedules the pass.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setBadge that lands during the
            // bind sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseMakerCardType.AccumulateData dataBadgeValue = null;
        String dataText = null;
        String dataBadgeValueGetData = null;
        BaseMakerCardType.BadgeData data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null badge, or a null badge value, leaves the matching strings null, so the
                // views are cleared rather than keeping old text.
                if (data != null) {
                    // read data.badgeValue
                    dataBadgeValue = data.getBadgeValue();
                    // read data.text
                    dataText = data.getText();
                }


                if (dataBadgeValue != null) {
                    // read data.badgeValue.data
                    dataBadgeValueGetData = dataBadgeValue.getData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // labelText shows the badge's text and valueText shows badgeValue.data.
            TextViewBindingAdapter.setText(this.labelText, dataText);
            TextViewBindingAdapter.setText(this.valueText, dataBadgeValueGetData);
        }
    }

}
