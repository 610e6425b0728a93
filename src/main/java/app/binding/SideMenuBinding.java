/*
 * Binds a menu strip spread over several root views: three icons and a caption, driven by a
 * presenter, three nullable Boolean flags and a label. The setters mark presenter 0x1, visibleFlag
 * 0x2, selectedFlag 0x4, enabledFlag 0x8 and label 0x10, and a full rebind marks 0x20.
 * executeBindings redoes only the steps whose masks include the marked bits. visibleFlag and
 * selectedFlag count as true when null, while a null enabledFlag unboxes to false. A tap on the
 * second icon reports a fixed path to the presenter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SideMenuBinding extends OptionBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public SideMenuBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Takes an array of root views, and mapBindings fills four slots across them: the caption
        // at 0 and the icons at 1 to 3.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private SideMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the base root, while setRootTag below marks every root with this
        // binding.
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.caption.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask below, so a full rebind redoes every step.
                mDirtyFlags = 0x20L;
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
            if (48 == variableId) {
                setPresenter((app.ui.base.UiEvents) variable);
            }
            else if (105 == variableId) {
                setVisibleFlag((java.lang.Boolean) variable);
            }
            else if (104 == variableId) {
                setSelectedFlag((java.lang.Boolean) variable);
            }
            else if (40 == variableId) {
                setEnabledFlag((java.lang.Boolean) variable);
            }
            else if (91 == variableId) {
                setLabel((java.lang.String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable app.ui.base.UiEvents Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setVisibleFlag(@Nullable java.lang.Boolean VisibleFlag) {
        this.visibleFlag = VisibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setSelectedFlag(@Nullable java.lang.Boolean SelectedFlag) {
        this.selectedFlag = SelectedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setEnabledFlag(@Nullable java.lang.Boolean EnabledFlag) {
        this.enabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.base.UiEvents presenter = this.presenter;
        java.lang.Boolean visibleFlag = this.visibleFlag;
        java.lang.Boolean selectedFlag = this.selectedFlag;
        java.lang.Boolean enabledFlag = this.enabledFlag;
        java.lang.String label = this.label;

        app.ui.base.UiEvents presenterEnabledFlagNull2PresenterEnabledFlagNull = null;
        // visibleFlag != null
        boolean visibleFlagJavaLangObjectNull = false;
        // visibleFlag != null ? visibleFlag : true
        java.lang.Boolean visibleFlagVisibleFlagJavaLangObjectNullVisibleFlagTrue = null;
        // selectedFlag != null ? selectedFlag : true
        java.lang.Boolean selectedFlagSelectedFlagJavaLangObjectNullSelectedFlagTrue = null;
        // selectedFlag != null
        boolean selectedFlagJavaLangObjectNull = false;
        // enabledFlag, unboxed
        boolean safeUnboxEnabledFlag = false;



        // Mask 0x23 covers presenter, visibleFlag or a full rebind; presenter is included because
        // setLiveVisibility also receives it. A null visibleFlag is replaced by true, so only an
        // explicit false reaches the third icon as false.
        if ((dirtyFlags & 0x23L) != 0) {
                visibleFlagJavaLangObjectNull = (visibleFlag) != (null);
            if ((dirtyFlags & 0x23L) != 0) {
                if (visibleFlagJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read visibleFlag != null ? visibleFlag : true
                visibleFlagVisibleFlagJavaLangObjectNullVisibleFlagTrue = ((visibleFlagJavaLangObjectNull) ? (visibleFlag) : (true));
        }
        // Mask 0x24 covers selectedFlag or a full rebind, and null is likewise replaced by true.
        if ((dirtyFlags & 0x24L) != 0) {
                selectedFlagJavaLangObjectNull = (selectedFlag) != (null);
            if ((dirtyFlags & 0x24L) != 0) {
                if (selectedFlagJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read selectedFlag != null ? selectedFlag : true
                selectedFlagSelectedFlagJavaLangObjectNullSelectedFlagTrue = ((selectedFlagJavaLangObjectNull) ? (selectedFlag) : (true));
        }
        // Mask 0x29 covers presenter, enabledFlag or a full rebind. Example: a null or false
        // enabledFlag unboxes to false, so presenter is passed to setBackClick; a true enabledFlag
        // passes null instead.
        if ((dirtyFlags & 0x29L) != 0) {
                // read enabledFlag
                safeUnboxEnabledFlag = androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag);
            if ((dirtyFlags & 0x29L) != 0) {
                if (safeUnboxEnabledFlag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read !enabledFlag ? presenter : null
            presenterEnabledFlagNull2PresenterEnabledFlagNull = ((!safeUnboxEnabledFlag) ? (presenter) : (null));
        }
        if ((dirtyFlags & 0x29L) != 0) {

            ViewExtensionsKt.setBackClick(this.iconFirst, presenterEnabledFlagNull2PresenterEnabledFlagNull);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The defaulted value is never null here, so unboxing it gives the flag itself or
            // true.
            VisibilityBindingAdapter.setVisibility(this.iconSecond, androidx.databinding.ViewDataBinding.safeUnbox(selectedFlagSelectedFlagJavaLangObjectNullSelectedFlagTrue));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // This is set only on a full rebind. The handler reads presenter when clicked, so a
            // new presenter needs no rewiring.
            ViewExtensionsKt.setTraceClick(this.iconSecond, this.mCallback1, null, null);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            ViewExtensionsKt.setLiveVisibility(this.iconThird, visibleFlagVisibleFlagJavaLangObjectNullVisibleFlagTrue, presenter, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Mask 0x30: a new label or a full rebind; a null label is passed on as it is.
            TextViewBindingAdapter.setText(this.caption, label);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        app.ui.base.UiEvents presenter = this.presenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.trackUrl("/web/main");
        }
    }
}
