/*
 * Binds a toolbar header to a HeaderViewModelContract presenter. Three LiveData values (title,
 * loading, overlay) and two ObservableBooleans (skeleton, content) drive the title text and margin
 * and the selected or visible state of the header buttons, while six click listeners forward taps
 * to presenter methods. setPresenter and each observable change OR a bit into mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, re-reads and re-registers only the
 * observables they cover, then updates the matching views. Two derived flags combine inputs:
 * sydaTraButton is selected while loading without overlay, and closeButton's visibility follows
 * skeleton without overlay.
 */
package app.binding;

import android.view.View;

import app.ui.header.HeaderViewModelContract;
import com.lornera.wadiz.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornera.wadiz.R;

public class StatusButtonBinding extends ToolbarBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sViewsWithIds is null because every slot of the eight-slot array is a bound view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Field numbers differ from source ids: mCallback1 uses 4, mCallback2 6, mCallback3 2,
     * mCallback4 5, mCallback5 1 and mCallback6 3. _internalCallbackOnClick dispatches on the
     * source id alone.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    // General
    private long mDirtyFlags = -1L;

    public StatusButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eight slots; slot 0 is the root ConstraintLayout and slots 1 to 7 are
        // the seven views held by the base class.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StatusButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots: 0 title, 1 loading, 2 overlay LiveData, 3 skeleton
        // ObservableBoolean, 4 content ObservableBoolean.
        super(bindingComponent, root, 5
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.closeEventButton.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.sydaTraButton.setTag(null);
        this.backEventButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeLabel.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);

        // listeners
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        // Sets the full-invalidation bit, so the first pass reads all five observables and
        // attaches the six click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // A remaining bit means executeBindings still has a change to apply.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(HeaderViewModelContract Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 title, 0x2 loading, 0x4 overlay, 0x8 skeleton, 0x10 content, 0x20
            // presenter, 0x40 everything. 0x40 appears in every update mask, so this one bit
            // causes a full rebind.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration calls in executeBindings; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onShownChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onToggleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 106, the presenter, belongs to this layout; every other id reports false.
        if (106 == variableId) {
            setPresenter((HeaderViewModelContract) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The five change handlers differ only in the bit they set: 0x1 here, then 0x2, 0x4, 0x8 and
     * 0x10. Only BR._all marks the bit, and other field ids return false.
     */
    private boolean onTitleChanged(androidx.lifecycle.LiveData<java.lang.String> title, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> loading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> enabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onShownChanged(androidx.databinding.ObservableBoolean shown, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onToggleChanged(androidx.databinding.ObservableBoolean toggle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads presenter into a local and skips the call when it is null.
        switch (sourceId) {
            // Source 1 comes from backButton.
            case 1: {
                // localize variables for thread safety
                HeaderViewModelContract presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClickBack();
                }
                break;
            }
            // Source 2 comes from backEventButton.
            case 2: {
                // localize variables for thread safety
                HeaderViewModelContract presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.fireBackEvent();
                }
                break;
            }
            // Source 3 comes from sydaTraButton.
            case 3: {
                // localize variables for thread safety
                HeaderViewModelContract presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.fireSydaTraEvent();
                }
                break;
            }
            // Source 4 comes from closeButton; source 6 below comes from closeLabel and calls the
            // same onClickClose, so both views act alike.
            case 4: {
                // localize variables for thread safety
                HeaderViewModelContract presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClickClose();
                }
                break;
            }
            // Source 5 comes from closeEventButton and fires the close event instead of
            // onClickClose.
            case 5: {
                // localize variables for thread safety
                HeaderViewModelContract presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.fireCloseEvent();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                HeaderViewModelContract presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClickClose();
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so changes during this pass set new bits
        // and schedule another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        HeaderViewModelContract presenter = this.presenter;
        // presenter.toggle
        androidx.databinding.ObservableBoolean presenterToggle = null;
        // presenter.loading
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterLoading = null;
        // presenter.toggle.get()
        boolean presenterToggleGet = false;
        // isLoading ? loading margin : default margin
        float isLoadingHeader_close_loading_button_marginHeader_close_button_margin = 0;
        // presenter.enabled
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterEnabled = null;
        // presenter.shown.get()
        boolean presenterShownGet = false;
        // presenter.title
        androidx.lifecycle.LiveData<java.lang.String> presenterTitle = null;
        // presenter.title.getValue()
        java.lang.String presenterTitleGetValue = null;
        // presenter.shown
        androidx.databinding.ObservableBoolean presenterShown = null;
        // presenter.enabled.getValue()
        java.lang.Boolean presenterEnabledGetValue = null;
        // presenter.title.getValue() != null
        boolean presenterTitleGetValueJavaLangObjectNull = false;
        // presenter.enabled.getValue() ?? false
        boolean presenterEnabledGetValueSafeUnboxPresenterEnabledGetValue = false;
        // presenter.loading.getValue() ?? false
        boolean presenterLoadingGetValueSafeUnboxPresenterLoadingGetValue = false;
        // isLoading && !enabled
        boolean isLoadingNotEnabled = true;
        // shown && !enabled
        boolean shownNotEnabled = false;

        // 0x7f covers the bits from 0x1 to 0x40. Each inner block then tests its own mask, so an
        // observable is re-read only if it, the presenter, or everything changed.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: the title LiveData posts a value, setting 0x1 only. This block re-reads the
            // title and the final title update runs; every other block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {
                if (presenter != null) {
                    // read presenter.title
                    presenterTitle = presenter.getTitle();
                }
                // Registering in slot 0 routes the title's later changes to onTitleChanged; a null
                // LiveData drops the previous registration.
                updateLiveDataRegistration(0, presenterTitle);

                if (presenterTitle != null) {
                    // read presenter.title.getValue()
                    presenterTitleGetValue = presenterTitle.getValue();
                }

                // read presenter.title.getValue() != null
                presenterTitleGetValueJavaLangObjectNull = (presenterTitleGetValue) != (null);
            }
            // Mask 0x66 includes the overlay bit because sydaTraButton's derived state needs the
            // loading value when only the overlay changes.
            if ((dirtyFlags & 0x66L) != 0) {
                if (presenter != null) {
                    // read presenter.loading
                    presenterLoading = presenter.getLoading();
                }
                updateLiveDataRegistration(1, presenterLoading);

                // read presenter.loading.getValue() ?? false
                presenterLoadingGetValueSafeUnboxPresenterLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterLoading != null ? presenterLoading.getValue() : null);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (presenterLoadingGetValueSafeUnboxPresenterLoadingGetValue) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Bit 0x100 records that loading is true, so the overlay is read again further
                // down for sydaTraButton.
                if ((dirtyFlags & 0x66L) != 0) {
                    if (presenterLoadingGetValueSafeUnboxPresenterLoadingGetValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Example: loading true picks the loading margin dimension for titleText; loading
                // false or a null value picks the default dimension.
                if ((dirtyFlags & 0x62L) != 0) {
                    isLoadingHeader_close_loading_button_marginHeader_close_button_margin = presenterLoadingGetValueSafeUnboxPresenterLoadingGetValue ? titleText.getResources().getDimension(R.dimen.status_button_is_loading_header_close_size) : titleText.getResources().getDimension(R.dimen.status_button_is_loading_header_close_size_2);
                }
            }
            // The overlay value drives closeEventButton directly and both derived flags, which is
            // why the loading and skeleton masks also contain 0x4.
            if ((dirtyFlags & 0x64L) != 0) {
                if (presenter != null) {
                    // read presenter.enabled
                    presenterEnabled = presenter.getOverlayVisible();
                }
                // Slot 2 observes getOverlayVisible, although the locals are named enabled.
                updateLiveDataRegistration(2, presenterEnabled);

                if (presenterEnabled != null) {
                    // read presenter.enabled.getValue()
                    presenterEnabledGetValue = presenterEnabled.getValue();
                }

                // read presenter.enabled.getValue() ?? false
                presenterEnabledGetValueSafeUnboxPresenterEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterEnabledGetValue);
            }
            // The skeleton value is read when it or the overlay changes, since closeButton
            // combines the two.
            if ((dirtyFlags & 0x6cL) != 0) {
                if (presenter != null) {
                    // read presenter.shown
                    presenterShown = presenter.getSkeletonVisible();
                }
                updateRegistration(3, presenterShown);

                if (presenterShown != null) {
                    // read presenter.shown.get()
                    presenterShownGet = presenterShown.get();
                }
                // Bit 0x1000 records that the skeleton is visible, so the overlay is consulted for
                // closeButton below.
                if ((dirtyFlags & 0x6cL) != 0) {
                    if (presenterShownGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            // The content observable only sets backEventButton's selected state.
            if ((dirtyFlags & 0x70L) != 0) {
                if (presenter != null) {
                    // read presenter.toggle
                    presenterToggle = presenter.getContentVisible();
                }
                updateRegistration(4, presenterToggle);

                if (presenterToggle != null) {
                    // read presenter.toggle.get()
                    presenterToggleGet = presenterToggle.get();
                }
            }
        }
        // The overlay is read again when loading (0x100) or skeleton (0x1000) is true, because
        // both derived flags need it even if the 0x64 block did not run; a null LiveData unboxes
        // to false.
        if ((dirtyFlags & 0x1100L) != 0) {
            if (presenter != null) {
                // read presenter.enabled
                presenterEnabled = presenter.getOverlayVisible();
            }
            updateLiveDataRegistration(2, presenterEnabled);

            // read presenter.enabled.getValue() ?? false
            presenterEnabledGetValueSafeUnboxPresenterEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterEnabled != null ? presenterEnabled.getValue() : presenterEnabledGetValue);
            // isLoadingNotEnabled starts true and is cleared unless loading was seen true and the
            // overlay is false.
            if ((dirtyFlags & 0x100L) == 0 || presenterEnabledGetValueSafeUnboxPresenterEnabledGetValue) {
                isLoadingNotEnabled = false;
            }
            // shownNotEnabled becomes the inverse of the overlay only when the skeleton was seen
            // true.
            if ((dirtyFlags & 0x1000L) != 0) {
                shownNotEnabled = !presenterEnabledGetValueSafeUnboxPresenterEnabledGetValue;
            }
        } else {
            // Neither loading nor skeleton was seen true, so sydaTraButton cannot become selected
            // on this pass.
            isLoadingNotEnabled = false;
        }
        // loadingFlags and shownFlags gate both the final clearing and the view updates, so each
        // derived flag is applied only when one of its inputs changed.
        long loadingFlags = dirtyFlags & 0x66L;
        // Example: loading is true and the enabled value is null, which unboxes to false, so
        // sydaTraButton receives true. If enabled is true, it receives false.
        if (loadingFlags == 0 || !presenterLoadingGetValueSafeUnboxPresenterLoadingGetValue) {
            isLoadingNotEnabled = false;
        }
        long shownFlags = dirtyFlags & 0x6cL;
        // Example: skeleton true and overlay false give closeButton true; skeleton false forces
        // false, whatever the overlay holds.
        if (shownFlags == 0 || !presenterShownGet) {
            shownNotEnabled = false;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // A null overlay value unboxes to false and leaves closeEventButton unselected.
            ViewExtensionsKt.setSelectedState(this.closeEventButton, presenterEnabledGetValueSafeUnboxPresenterEnabledGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached only on full invalidation; each view gets one click listener
            // and no trace listener.
            ViewExtensionsKt.setTraceClick(this.closeEventButton, this.mCallback4, null, null);
            ViewExtensionsKt.setTraceClick(this.backButton, this.mCallback5, null, null);
            ViewExtensionsKt.setTraceClick(this.closeButton, this.mCallback1, null, null);
            ViewExtensionsKt.setTraceClick(this.sydaTraButton, this.mCallback6, null, null);
            ViewExtensionsKt.setTraceClick(this.backEventButton, this.mCallback3, null, null);
            ViewExtensionsKt.setTraceClick(this.closeLabel, this.mCallback2, null, null);
        }
        if (shownFlags != 0) {
            // Shows closeButton only while the skeleton is visible and the overlay is not.
            ViewExtensionsKt.setVisibleOrInvisible(this.closeButton, shownNotEnabled);
        }
        if (loadingFlags != 0) {
            // Applies the loading-without-overlay flag, which is true only when both earlier
            // clearing steps left it set.
            ViewExtensionsKt.setSelectedState(this.sydaTraButton, isLoadingNotEnabled);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // A null content observable leaves backEventButton unselected.
            ViewExtensionsKt.setSelectedState(this.backEventButton, presenterToggleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A null title clears the text and leaves titleText unselected.
            TextViewBindingAdapter.setText(this.titleText, presenterTitleGetValue);
            ViewExtensionsKt.setSelectedState(this.titleText, presenterTitleGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The margin chosen from the loading value is applied on loading, presenter or full
            // changes only.
            ViewExtensionsKt.setLeftMargin(this.titleText, isLoadingHeader_close_loading_button_marginHeader_close_button_margin);
        }
    }
}
