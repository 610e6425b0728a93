/*
 * Binds one quick menu entry: an icon image, a Lottie view loaded from a URL in the flow value, a
 * second Lottie view loaded from the item's badge URL, a title and a clickable container. Most
 * displayed values come from the StateFlow that the item returns from getCloneFlow. That flow is
 * registered as observed field 0, so each new value sets dirty bit 0x1 and rebinds the icon,
 * animation and title without the item being set again. setItem, setViewModel and invalidateAll
 * set bits 0x2, 0x4 and 0x8. executeBindings copies and clears the flags under the lock, then
 * updates only the views whose inputs changed.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.airbnb.lottie.LottieAnimationView;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.model.home.search.QuickMenuItem;
import com.lornera.wadiz.view.main.home.HomeViewModel;

import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class QuickMenuItemBinding extends HomeQuickMenuBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is located by its id alone; the five slots passed to mapBindings are
     * the root and the four bound views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final TraceClickListener flowClickListener;
    /**
     * Both listeners are created once in the constructor, with source ids 1 and 2, and are reused
     * on every rebind.
     */
    private final android.view.View.OnClickListener menuClickListener;
    // views
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final AppCompatTextView titleView;
    // dirty flag
    private long dirtyFlags = -1;

    public QuickMenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private QuickMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observer slot, used for the cloneFlow registration at index
        // 0.
        super(bindingComponent, root, 1,
                (AppCompatImageView) bindings[2],
                (LottieAnimationView) bindings[3],
                (LottieAnimationView) bindings[1]
        );
        this.iconView.setTag(null);
        this.animationView.setTag(null);
        this.badgeAnimationView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (AppCompatTextView) bindings[4];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.flowClickListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 1);
        this.menuClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads each field once into a local, so the null checks and the calls below use the same
        // objects.
        QuickMenuItem item = this.quickMenuItem;
        HomeViewModel viewModel = this.viewModel;
        if (item != null) {
            // External items go to openExternalLink with only the URL; other items go to openLink
            // with the URL and the title. Both branches read the link from the flow's current
            // value at click time, not from the item, and do nothing if the view model, the flow
            // or its value is null.
            if (item.getExternal()) {
                if (viewModel != null) {
                    StateFlow<QuickMenuItem> cloneFlow = item.getCloneFlow();
                    if (cloneFlow != null) {
                        QuickMenuItem cloneFlowGetValue = cloneFlow.getValue();
                        if (cloneFlowGetValue != null) {
                            viewModel.openExternalLink(cloneFlowGetValue.getLinkUrl());
                        }
                    }
                }
            } else if (viewModel != null) {
                StateFlow<QuickMenuItem> boxCloneFlow = item.getCloneFlow();
                if (boxCloneFlow != null) {
                    QuickMenuItem boxCloneFlowGetValue = boxCloneFlow.getValue();
                    if (boxCloneFlowGetValue != null) {
                        viewModel.openLink(boxCloneFlowGetValue.getLinkUrl(), boxCloneFlowGetValue.getTitle());
                    }
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a change that arrives during the
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuickMenuItem item = this.quickMenuItem;
        boolean badgeUrlJavaLangStringVarsNull = false;
        String cloneFlowGetValueBadgeUrl = null;
        String bindingLocalVariableBoxCloneFlowGetValueImageUrl = null;
        String bindingLocalVariableBoxCloneFlowGetValueTitle = null;
        boolean bindingLocalVariableBoxCloneFlowGetValueLottieJsonUrlVarsNull1 = false;
        boolean bindingLocalVariableBoxCloneFlowGetValueLottieJsonUrlVarsNull2 = false;
        String bindingLocalVariableBoxCloneFlowGetValueLottieJsonUrl = null;
        // 0xb covers a flow emission (0x1), a new item (0x2) and a full invalidate (0x8). A view
        // model change alone (0x4) skips this block because no bound view depends on it.
        if ((dirtyFlags & 0xbL) != 0) {

            // The badge URL depends only on the item, so a flow emission alone (0x1) does not read
            // it again.
            if ((dirtyFlags & 0xaL) != 0) {
                // read quickMenuItem.badgeUrl
                if (item != null) {
                    cloneFlowGetValueBadgeUrl = item.getBadgeUrl();
                }
                // read quickMenuItem.badgeUrl != null
                badgeUrlJavaLangStringVarsNull = cloneFlowGetValueBadgeUrl != null;
            }
            // read quickMenuItem.cloneFlow
            StateFlow<QuickMenuItem> cloneFlow = null;
            if (item != null) {
                cloneFlow = item.getCloneFlow();
            }

            // Points observer slot 0 at the current item's flow, replacing any flow observed
            // before; its emissions then come back through onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, cloneFlow);
            // read quickMenuItem.cloneFlow.getValue()
            QuickMenuItem bindingLocalVariableBoxCloneFlowGetValue_2 = null;
            if (cloneFlow != null) {
                bindingLocalVariableBoxCloneFlowGetValue_2 = cloneFlow.getValue();
            }
            // A null flow or a null value leaves the image URL, the Lottie URL and the title as
            // null.
            if (bindingLocalVariableBoxCloneFlowGetValue_2 != null) {
                // read quickMenuItem.cloneFlow.getValue().getImageUrl()
                bindingLocalVariableBoxCloneFlowGetValueImageUrl = bindingLocalVariableBoxCloneFlowGetValue_2.getImageUrl();
                // read quickMenuItem.cloneFlow.getValue().getLottieJsonUrl()
                bindingLocalVariableBoxCloneFlowGetValueLottieJsonUrl = bindingLocalVariableBoxCloneFlowGetValue_2.getLottieJsonUrl();
                // read quickMenuItem.cloneFlow.getValue().getTitle()
                bindingLocalVariableBoxCloneFlowGetValueTitle = bindingLocalVariableBoxCloneFlowGetValue_2.getTitle();
            }
            // read TextUtils.isEmpty(quickMenuItem.cloneFlow.getValue().getLottieJsonUrl())
            bindingLocalVariableBoxCloneFlowGetValueLottieJsonUrlVarsNull1 = TextUtils.isEmpty(bindingLocalVariableBoxCloneFlowGetValueLottieJsonUrl);
            // read !TextUtils.isEmpty(quickMenuItem.cloneFlow.getValue().getLottieJsonUrl())
            bindingLocalVariableBoxCloneFlowGetValueLottieJsonUrlVarsNull2 = !bindingLocalVariableBoxCloneFlowGetValueLottieJsonUrlVarsNull1;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // isEmpty treats null and an empty string alike, so a missing value or a blank Lottie
            // URL shows the icon and hides the badge animation, and a non-empty URL does the
            // reverse.
            VisibilityBindingAdapter.setVisibility(this.iconView, bindingLocalVariableBoxCloneFlowGetValueLottieJsonUrlVarsNull1);
            ViewExtensionsKt.loadImageWithOptions(this.iconView, bindingLocalVariableBoxCloneFlowGetValueImageUrl, 0, 0, null, true, 0.0f, 0.0f, true, false);
            ViewExtensionsKt.setVisibleOrInvisible(this.badgeAnimationView, bindingLocalVariableBoxCloneFlowGetValueLottieJsonUrlVarsNull2);
            ViewExtensionsKt.loadImageOrLottie(this.badgeAnimationView, null, false, false, bindingLocalVariableBoxCloneFlowGetValueLottieJsonUrl, false);
            // A null title is passed straight to the text adapter.
            TextViewBindingAdapter.setText(this.titleView, bindingLocalVariableBoxCloneFlowGetValueTitle);
        }
        // 0xa means a new item or a full invalidate. animationView loads the item's badge URL and
        // is shown whenever that URL is non-null, so an empty string still counts as visible.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewExtensionsKt.loadLottieUrl(this.animationView, cloneFlowGetValueBadgeUrl);
            VisibilityBindingAdapter.setVisibility(this.animationView, badgeUrlJavaLangStringVarsNull);
        }
        // Only invalidateAll sets 0x8, so the click wiring and the 12dp text size are applied on
        // the first pass and after each later full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtensionsKt.setTraceClick(this.container, this.menuClickListener, this.flowClickListener, null);
            ViewExtensionsKt.setTextSizeDp(this.titleView, 12);
        }
    }

    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, View callbackArg_0) {
        HomeViewModel viewModel = this.viewModel;
        QuickMenuItem quickMenuItem = this.quickMenuItem;
        if (viewModel != null) {
            // The item is passed even when it is null; only a missing view model skips the call.
            viewModel.onQuickMenuItemClick(quickMenuItem);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItem(@Nullable QuickMenuItem item) {
        this.quickMenuItem = item;
        synchronized (this) {
            // Bit 0x2 makes the next pass read the badge URL again and register the new item's
            // flow.
            dirtyFlags |= 0x2L;
        }
        // 43 is the same id that setVariable routes to setItem.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 already selects every block in executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field and holds the cloneFlow.
        switch (localFieldId) {
            case 0:
                return onCloneFlowChanged((StateFlow<QuickMenuItem>) object, fieldId);
        }
        return false;
    }

    private boolean onCloneFlowChanged(StateFlow<QuickMenuItem> cloneFlow, int fieldId) {
        // Field id 0 signals a new flow value and marks bit 0x1; any other id marks nothing and
        // returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 43 and 106 return false, telling the caller the variable does not belong
        // to this layout.
        if (43 == variableId) {
            setItem((QuickMenuItem) variable);
        } else if (106 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 selects no block in executeBindings; the new view model is read only by the
            // click callbacks.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
}
