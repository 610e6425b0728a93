/*
 * Binds a layout of a root ConstraintLayout, a description text view and an action button to three
 * variables: a ScreenDataBinder, a MemberCategory and an AddElementModel. Each setter stores its
 * variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings then copies the
 * AddElementModel's title into the description text, and attaches the click listener only on a
 * full refresh. A click goes through mCallback3 into _internalCallbackOnClick, which passes the
 * current AddElementModel and MemberCategory to the ScreenDataBinder. mDirtyFlags is shared by the
 * setters and the binding pass, guarded by synchronizing on this.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.startup.element.AddElementModel;
import app.startup.element.MemberCategory;
import app.toolbar2.ScreenDataBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionItemBinding extends ActionButtonsBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the views' binding tags, since there are no included
        // layouts and no id table: slot 0 is the root, 1 the description text and 2 the action
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActionItemBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning resets the flags to the single full-refresh bit 0x8. That bit lies
                // inside both the 0xc text mask and the 0x8 listener mask, so the next pass redoes
                // everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setActionModel((ScreenDataBinder) variable);
        }
        else if (98 == variableId) {
            setSecondViewModel((MemberCategory) variable);
        }
        else if (16 == variableId) {
            setFirstViewModel((AddElementModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionModel(@Nullable ScreenDataBinder ActionModel) {
        // Every setter keeps the same order: store, set its bit under the lock, notify that
        // property id, request a rebind. Example: setActionModel sets 0x1, which matches neither
        // 0xc nor 0x8, so no view changes; the model is read only on click.
        this.actionModel = ActionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setSecondViewModel(@Nullable MemberCategory SecondViewModel) {
        this.secondViewModel = SecondViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setFirstViewModel(@Nullable AddElementModel FirstViewModel) {
        this.firstViewModel = FirstViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // firstViewModel
        AddElementModel firstViewModel = this.firstViewModel;
        // firstViewModel.getTitle()
        java.lang.String firstViewModelGetTitle = null;

        // 0xc is the firstViewModel bit 0x4 plus the refresh bit 0x8. With a null firstViewModel
        // the title stays null and the text view is set to null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (firstViewModel != null) {
                    // read firstViewModel.getTitle()
                    firstViewModelGetTitle = firstViewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            ViewExtensionsKt.setTraceClick(this.actionButton, (android.view.View.OnClickListener)mCallback3, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, firstViewModelGetTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actionModel
        ScreenDataBinder actionModel = this.actionModel;
        // secondViewModel
        MemberCategory secondViewModel = this.secondViewModel;
        // firstViewModel
        AddElementModel firstViewModel = this.firstViewModel;
        // actionModel != null
        boolean actionModelJavaLangObjectNull = false;
        // actionModel != null
        actionModelJavaLangObjectNull = (actionModel) != (null);
        // The variables are read at click time, not bind time, so bindData gets whichever models
        // were set last, possibly null. A click with no ScreenDataBinder does nothing.
        if (actionModelJavaLangObjectNull) {

            actionModel.bindData(firstViewModel, secondViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionModel
        flag 1 (0x2L): secondViewModel
        flag 2 (0x4L): firstViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
