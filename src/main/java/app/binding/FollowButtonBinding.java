/*
 * Binds a category item and a section-list handler to one MaterialButton. The button shows the
 * item's name and switches between two colour and text-style looks depending on whether the item
 * is the handler's selected section. Each setter records which input changed as a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and pushes
 * only the affected values into the button. The handler's selected-section LiveData is observed in
 * slot 0, so a selection change re-runs the comparison. A click passes the current item to the
 * handler's selectSection.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.R;

import app.category2.CategoryItem;
import app.category2.SectionListViewModel;

public class FollowButtonBinding extends ActionButtonBinding  implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    /**
     * Click listener with source id 1 that routes back to _internalCallbackOnClick. It is attached
     * to the button only on a full invalidation (bit 0x8).
     */
    private final View.OnClickListener mCallback1;

    /**
     * Bit layout: 0x1 is the selected-section LiveData, 0x2 the item, 0x4 the handler and 0x8 a
     * full invalidation. Higher bits appear only in the local copy inside executeBindings. The
     * constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FollowButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings with a count of 2 resolves the root layout (index 0) and the button (index
        // 1). There are no includes and no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FollowButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots, matching the single LiveData
        // registration in slot 0.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Forces a first full bind. The click listener is only attached when bit 0x8 is set, so
        // without this call the button would never receive one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing pending bits with the full-invalidate
                // bit. 0x8 lies inside the 0xf mask, so every value is still recomputed.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setItem((CategoryItem) variable);
        }
        else if (106 == variableId) {
            setHandler((SectionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(CategoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item. The name text is only rewritten when this bit or 0x8 is set
            // (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setHandler(SectionListViewModel Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the selected-section LiveData registered in executeBindings. No other
                // slot is used, so any other slot reports no change.
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<CategoryItem>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<CategoryItem> liveData, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the observable as a whole changed. Returning true lets the
            // framework rebind with bit 0x1 set, which recomputes the selected look.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A setter that runs during the bind
        // therefore queues its bit for a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aViewModelName = null;
        CategoryItem aViewModel = mItem;
        java.lang.String aViewModelCode = null;
        androidx.lifecycle.LiveData keywordModelSelectedSection = null;
        boolean categoryButtonSelected = false;
        SectionListViewModel keywordModel = mHandler;
        int buttonBackgroundTint = 0;
        int buttonTextColor = 0;
        java.lang.String buttonTextStyle = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xa means the item changed or a full invalidation occurred. The name is
                // only needed for the button text, which uses the same mask.
                if ((dirtyFlags & 0xaL) != 0 && aViewModel != null) {
                    aViewModelName = aViewModel.getName();
                }
                if (aViewModel != null) {
                    aViewModelCode = aViewModel.getCode();
                }

                if (keywordModel != null) {
                    keywordModelSelectedSection = keywordModel.getSelectedSection();
                }
            // Re-registering each pass moves the observation to the current handler's LiveData
            // when the handler is swapped. A null handler passes null and drops the observation.
            updateLiveDataRegistration(0, keywordModelSelectedSection);

                CategoryItem keywordModelSelectedSectionGetValue = null;
                if (keywordModelSelectedSection != null) {
                    keywordModelSelectedSectionGetValue = (CategoryItem) keywordModelSelectedSection.getValue();
                }
                java.lang.String keywordModelSelectedSectionGetValueCode = null;
                if (keywordModelSelectedSectionGetValue != null) {
                    keywordModelSelectedSectionGetValueCode = keywordModelSelectedSectionGetValue.getCode();
                }
                // the item is selected when its code is the selected section's code
                categoryButtonSelected = aViewModelCode == null ? keywordModelSelectedSectionGetValueCode == null : aViewModelCode.equals(keywordModelSelectedSectionGetValueCode);
            // The 0x20/0x80/0x200 and 0x10/0x40/0x100 bits record which branch each conditional
            // resource took. They live only in the local dirtyFlags copy.
            if((dirtyFlags & 0xfL) != 0) {
                if(categoryButtonSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

            // Example: item code "A" with selected code "A" gives bold text and the first tint and
            // text colour resources. Any mismatch gives normal text with the _2 variants. Both
            // codes being null also counts as selected.
            buttonTextStyle = ((categoryButtonSelected) ? ("bold") : ("normal"));
            buttonBackgroundTint = getColorFromResource(button, categoryButtonSelected ? R.color.follow_button_button_background_tint_color : R.color.follow_button_button_background_tint_color_2);
            buttonTextColor = getColorFromResource(button, categoryButtonSelected ? R.color.follow_button_button_text_color : R.color.follow_button_button_text_color_2);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // setBackgroundTintList is only called on API 21 and above. Older builds keep the
            // layout's own background.
            if (getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(Converters.convertColorToColorStateList(buttonBackgroundTint));
            }
            this.button.setTextColor(buttonTextColor);
            ViewExtensionsKt.setTextStyle(this.button, buttonTextStyle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attaching the listener only on full invalidation is enough, because mCallback1 is
            // final and never changes.
            ViewExtensionsKt.setTraceClick(this.button, mCallback1, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.button, aViewModelName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Fields are read at click time, so the most recently set item is passed. A null item is
        // still forwarded whenever a handler exists.
        CategoryItem aViewModel = mItem;
        SectionListViewModel keywordModel = mHandler;
        if (keywordModel != null) {
            keywordModel.selectSection(aViewModel);
        }
    }
}
