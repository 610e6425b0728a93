/*
 * Binds one selectable main-category row: the row's text, bold style and selected state come from
 * a StartupMainCategoryModel, and a click on the root layout reports that model to a
 * StartUpMainViewModel. Setters set dirty bits and request a rebind. executeBindings updates the
 * text view only when a new status or a full refresh is pending, because the action is read only
 * when a click arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;

import app.startup.StartUpMainViewModel;
import app.startup.StartupMainCategoryModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SettingsItemBinding2 extends DialogButtonsBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the view in slot 2 is found by id, and slot 0 is the root layout, with three slots
        // in all to match the count passed to mapBindings.
        sViewsWithIds.put(R.id.not_now_button, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private final View.OnClickListener mCallback30;
    private long mDirtyFlags = -1L;

    public SettingsItemBinding2(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negativeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // The click listener exists before the first full-refresh pass, which attaches it to the
        // root layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and is included in both masks tested in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // 106 sets the action and 10 sets the status, while any other id returns false.
        if (106 == variableId) {
            setAction((StartUpMainViewModel) variable);
        }
        else if (10 == variableId) {
            setStatus((StartupMainCategoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAction(@Nullable StartUpMainViewModel Action) {
        // Sets bit 0x1, which no mask in executeBindings includes, so a new action changes no
        // view, and the click handler picks it up the next time it runs.
        this.action = Action;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable StartupMainCategoryModel Status) {
        // Bit 0x2 makes the next pass re-read the text and the selected flag from the new status.
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, which matches localFieldCount 0, so no change
        // report ever sets a bit.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so later setter calls schedule a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StartupMainCategoryModel status = this.status;
        boolean statusIsSelected = false;
        java.lang.String statusValueFirst = null;
        kotlin.Pair<java.lang.String, java.lang.String> statusValue = null;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null status leaves the row unselected, not bold and with null text, while a
                // status whose value Pair is null still supplies its selected flag.
                if(status != null) {
                    // read status.getValue()
                    statusValue = status.getValue();
                    // read status.getSelected()
                    statusIsSelected = status.getSelected();
                }


                if(statusValue != null) {
                    // read status.getValue().getFirst()
                    statusValueFirst = statusValue.getFirst();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            ViewExtensionsKt.setTraceClick(this.mboundView0, mCallback30, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same selected flag drives both the bold text and the selected state, so the two
            // always agree.
            ViewExtensionsKt.setBoldText(this.negativeButton, statusIsSelected);
            ViewExtensionsKt.setSelectedState(this.negativeButton, statusIsSelected);
            TextViewBindingAdapter.setText(this.negativeButton, statusValueFirst);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // action
        StartUpMainViewModel action = this.action;
        // status
        StartupMainCategoryModel status = this.status;
        // action != null
        boolean actionJavaLangObjectNull = false;


        actionJavaLangObjectNull = (action) != (null);
        // Fields are read once into locals, so with no action the click is ignored, and a null
        // status is passed on as is.
        if (actionJavaLangObjectNull) {



                action.onClickSelectedMainCategory(status);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): action
//   flag 1 (0x2L): status
//   flag 2 (0x4L): null
