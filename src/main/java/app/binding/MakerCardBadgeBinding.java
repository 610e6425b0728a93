/*
 * Binds badge data to a single text view that is also the layout root. setBadgeData stores the
 * value, sets a dirty bit and requests a rebind. executeBindings then copies the badge text into
 * the view, or sets null text when the data is null. Dirty bits are read and cleared only under
 * the binding's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType;

/**
 * Binds one maker-card badge: the badge text on the root text view.
 */
public class MakerCardBadgeBinding extends BadgeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final AppCompatTextView badgeText;
    /**
     * Bit 0x1 marks a badge-data change and 0x2 a full rebind. It holds -1 until the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public MakerCardBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped: the root itself, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MakerCardBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.badgeText = (AppCompatTextView) bindings[0];
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // 43 is the same id that setBadgeData passes to notifyPropertyChanged; any other id
        // returns false.
        if (43 == variableId) {
            setBadgeData((BaseMakerCardType.BadgeData) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setBadgeData(@Nullable BaseMakerCardType.BadgeData value) {
        this.badgeData = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseMakerCardType.BadgeData badgeData = this.badgeData;
        // Mask 0x3 accepts either bit. After setBadgeData the flags are 0x1 and after
        // invalidateAll they are 0x2; both give a non-zero result, so the text is set in either
        // case.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, badgeData != null ? badgeData.getText() : null);
        }
    }
}
