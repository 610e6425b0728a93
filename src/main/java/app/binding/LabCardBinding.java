/*
 * Binds a card with an icon, title, detail text and action button to three StateFlows of a
 * ServerErrorState and to a FlagPresenter. Each flow is observed in its own local slot. An
 * emission calls onFieldChange, which sets that flow's dirty bit and asks for a rebind.
 * executeBindings then reads only the flows whose bits, or the view model bit, are set, and
 * updates the matching views. The button calls activate on the FlagPresenter present at tap time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.flow.StateFlow;
import home.refresh.FlagPresenter;
import app.platform.ServerErrorState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabCardBinding extends SupportCardBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final ConstraintLayout itemRoot = root;
    private final AppCompatImageView mboundView1 = icon;
    private final AppCompatTextView mboundView3 = subtitleText;
    private static final ViewDataBinding.IncludedLayouts includeBindings = null;
    private static final SparseIntArray includeViewIds = null;
    /**
     * Bits: 1 is the icon flow, 2 the title flow and 4 the detail flow (local slots 0, 1 and 2).
     * Bit 8 is the item model, 16 the view model, and 32 a full invalidation.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener clickListener;

    public LabCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includeBindings, includeViewIds));
    }

    private LabCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 is the root, 1 the icon, 2 the title, 3 the detail text and 4 the button. The
        // local field count of 3 covers the three StateFlow slots. Instance field initializers run
        // right after this super call returns, so the aliases declared above are ready for the
        // lines below.
        super(bindingComponent, root, 3, (MaterialButton) bindings[4], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.actionButton.setTag(null);
        this.itemRoot.setTag(null);
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        this.clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets only bit 32, which reattaches the click listener. The
            // flow-driven views wait until a view model is set (bit 16).
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 77 sets the item model and 20 sets the view model; any other id returns
        // false.
        if (77 == variableId) {
            setItemModel((FlagPresenter) variable);
        } else if (20 != variableId) {
            return false;
        } else {
            setViewModel((ServerErrorState) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(ServerErrorState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setItemModel(FlagPresenter itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            // Bit 8 is not tested in executeBindings. The item model is read only when the button
            // is tapped, so setting it changes no view.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered with getIcon, slot 1 with getTitle and slot 2 with getDetailText.
        // Each handler below sets the bit that executeBindings tests for that slot: 1, 2 and 4.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCount((StateFlow) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((StateFlow) object, fieldId);
            case 2:
                return onChangeViewModelTitle((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCount(StateFlow<Integer> viewModelCount, int fieldId) {
        // Only field id 0 marks the bit. Returning true makes the binding schedule a rebind; false
        // leaves it alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(StateFlow<String> viewModelSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(StateFlow<String> viewModelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        FlagPresenter itemModel2 = this.itemModel;
        if (itemModel2 != null) {
            itemModel2.activate();
        }
    }

    @Override
    protected void executeBindings() {
        boolean itemHasDetail = false;
        StateFlow<String> viewModelTitle;
        long dirtyFlags;
        int viewModelCountGetValueJavaLangIntegerUnboxed = 0;
        String viewModelSubtitleGetValueJavaLangString = null;
        StateFlow<Integer> viewModelCount = null;
        String viewModelTitleGetValueJavaLangString = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ServerErrorState vm = this.viewModel;
        // Mask 55 is the union of the three flow masks below: 49 = 1|16|32, 50 = 2|16|32 and 52 =
        // 4|16|32. Each flow block runs when its own bit, the view model bit or the invalidation
        // bit is set. For example, after the constructor and setViewModel the flags are 32|16 =
        // 48, so all three blocks run. A later title emission gives flags 2, which matches only
        // 50.
        if ((55 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                if (vm != null) {
                    viewModelCount = vm.getIcon();
                }
                // Registration runs even with a null view model, so the slot follows the current
                // flow, or none. Later emissions then come back through onFieldChange slot 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCount);
                if (viewModelCount != null) {
                    // safeUnbox turns a null Integer into 0.
                    viewModelCountGetValueJavaLangIntegerUnboxed = safeUnbox(viewModelCount.getValue());
                }
            }
            if ((50 & dirtyFlags) != 0) {
                StateFlow<String> viewModelTitle2 = null;
                if (vm != null) {
                    viewModelTitle2 = vm.getTitle();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTitle2);
                if (viewModelTitle2 != null) {
                    viewModelTitleGetValueJavaLangString = viewModelTitle2.getValue();
                }
            }
            if ((52 & dirtyFlags) != 0) {
                if (vm != null) {
                    viewModelTitle = vm.getDetailText();
                } else {
                    viewModelTitle = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelSubtitleGetValueJavaLangString = viewModelTitle.getValue();
                }
                // The visibility flag is true only when the detail flow holds a non-null string. A
                // null view model or flow leaves it false.
                itemHasDetail = viewModelSubtitleGetValueJavaLangString != null;
            }
        }
        if ((dirtyFlags & 32) != 0) {
            ViewExtensionsKt.setTraceClick(this.actionButton, this.clickListener, null, null);
        }
        if ((dirtyFlags & 49) != 0) {
            ViewExtensionsKt.loadImageWithOptions(this.mboundView1, null, 0, viewModelCountGetValueJavaLangIntegerUnboxed, null, false, 0.0f, 0.0f, false, false);
        }
        if ((50 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValueJavaLangString);
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtitleGetValueJavaLangString);
            VisibilityBindingAdapter.setVisible(this.mboundView3, itemHasDetail);
        }
    }
}
