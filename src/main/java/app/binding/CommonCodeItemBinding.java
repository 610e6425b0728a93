/*
 * Shows a category header's label as a selectable title inside a clickable row, and passes row
 * clicks to a content model. Three setters store a header, a detail and a content model, each
 * marking its bit in mDirtyFlags and requesting a rebind. executeBindings reads only the header,
 * setting the title's text and selected state. The detail and content models are read only at
 * click time in _internalCallbackOnClick. The click listener is attached on the full-invalidate
 * pass alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.startup.StartupBaseCommonCodeModel;

import app.startup.element.CategoryAdapterModel;
import app.startup.element.ElementType;
import app.content.ContentModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CommonCodeItemBinding extends TitleBinding3 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {



    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 1 header model, 2 detail model, 4 content model, 8 full invalidate. Every read or
     * write of this field happens while holding this object's lock.
     */
    private long mDirtyFlags;

    public CommonCodeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root LinearLayout and slot 1 is the title text view handed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ContentModel contentModel = this.mContentModel;
        CategoryAdapterModel headerModel = this.headerModel;
        ElementType detailModel = this.mDetailModel;



        // A click does nothing until a content model is set. Header and detail are passed as they
        // stand, so either may be null; after only setContentModel(m) and setHeaderModel(h), a
        // click calls m.onItemClick(h, null).
        boolean contentModelVar = contentModel != null;
        boolean virtualVar = contentModelVar;
        if (virtualVar) {
            contentModel.onItemClick(headerModel, detailModel);
        }
    }

    private CommonCodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0


                , (AppCompatTextView) bindings[1])

        ;
        // Minus one sets every bit, so the binding reports pending work until invalidateAll below
        // narrows it to the single full-invalidate bit.
        this.mDirtyFlags = -1;

        this.mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which both attaches mCallback1 and fills the title.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed in, because bit 8 alone passes both checks in
            // executeBindings, whose mask 9 contains it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps binding variable ids to the typed setters. An unknown id returns false, and a value
        // of the wrong type for a known id fails at the cast.
        if (60 == variableId) {
            setHeaderModel((CategoryAdapterModel) variable);
        }
        else if (98 == variableId) {
            setDetailModel((ElementType) variable);
        }
        else if (68 == variableId) {
            setContentModel((ContentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderModel(@Nullable CategoryAdapterModel HeaderModel) {
        this.headerModel = HeaderModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setDetailModel(@Nullable ElementType DetailModel) {
        this.mDetailModel = DetailModel;
        synchronized(this) {
            // Bit 2 is not part of any mask in executeBindings, so this rebind writes no views;
            // the detail model only matters when the row is clicked.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setContentModel(@Nullable ContentModel ContentModel) {
        this.mContentModel = ContentModel;
        synchronized(this) {
            // Bit 4 is likewise never tested by executeBindings; the content model is read only
            // inside the click callback.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryAdapterModel headerModel = this.headerModel;
        boolean headerModelBoolean1 = false;
        String headerModelALabel = null;

        // Mask 9 is the header bit plus the full-invalidate bit. A null header or null category
        // leaves selected false and label null. Example: flags 1 with h.isSelected() true and
        // label "Food" gives 1 & 9 = 1, so the title is shown selected with "Food".
        if ((dirtyFlags & 9L) != 0) {
            StartupBaseCommonCodeModel headerModelModel = null;
            if (headerModel != null) {
                headerModelBoolean1 = headerModel.isSelected();
                headerModelModel = headerModel.getCategory();
            }

            if (headerModelModel != null) {
                // read headerModel.model.label
                headerModelALabel = headerModelModel.getLabel();
            }
        }
        // Only the full pass attaches the click listener; later header updates leave it in place.
        if ((dirtyFlags & 8L) != 0) {
            ViewExtensionsKt.setTraceClick(this.mboundView0, mCallback1, null, null);
        }
        if ((dirtyFlags & 9L) != 0) {
			ViewExtensionsKt.setSelectedState(this.title, headerModelBoolean1);
            TextViewBindingAdapter.setText(this.title, headerModelALabel);
        }
    }


    /* flag mapping
        flag 0 (0x1L): headerModel
        flag 1 (0x2L): detailModel
        flag 2 (0x4L): contentModel
        flag 3 (0x8L): null
    flag mapping end*/
}
