/*
 * Binds a list-item row, built on the SearchBarBinding view fields, to a ListItemState. The
 * state's priority and order observables are formatted into two text views, its selected
 * observable picks the footer icon drawable, and its visibility and search callback go to the root
 * layout and the query input. Setters and observable callbacks only raise bits in mDirtyFlags and
 * request a rebind. executeBindings takes a snapshot of the bits and refreshes only the matching
 * views. Three click callbacks created once in the constructor route back by source id to the
 * current state object.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornera.wadiz.R;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements the generated listener interface so the three OnClickListener objects can call back
 * into this instance with source ids 1 to 3.
 */
public class SettingsItemBinding extends SearchBarBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final androidx.appcompat.widget.AppCompatImageView footerIcon = clearIcon;
    /**
     * These initialisers run right after the superclass constructor stores the views. They give
     * the base fields clearIcon, hintText and titleText the names footerIcon, subtitle and title
     * used below.
     */
    private final androidx.appcompat.widget.AppCompatTextView subtitle = hintText;
    private final androidx.appcompat.widget.AppCompatTextView title = titleText;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five drag-related views have ids but no binding expressions. This table places them in slots
     * 6 to 10 so mapBindings can find them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dragDoor, 6);
        sViewsWithIds.put(R.id.dragTopLine, 7);
        sViewsWithIds.put(R.id.dragIcon, 8);
        sViewsWithIds.put(R.id.dragBottomLine, 9);
        sViewsWithIds.put(R.id.dragBar, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Callback numbers differ from source ids: mCallback2 carries id 1 (title, item click),
     * mCallback3 id 2 (subtitle, long-click handler) and mCallback4 id 3 (footer icon, dismiss).
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public SettingsItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array: the root at 0, the bound views at 1 to 5 and the
        // id-mapped drag views at 6 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables watched, matching registration slots 0 to 2 and the three
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.backButton.setTag(null);
        this.queryInput.setTag(null);
        this.footerIcon.setTag(null);
        // The root layout gets its own field so executeBindings can toggle its visibility.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with the full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone matches every mask executeBindings tests (0x1f, 0x18, 0x19, 0x1a, 0x1c
            // and 0x10), so every view is refreshed.
            mDirtyFlags = 0x10L;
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
        // 106 is the only variable this layout accepts. Any other id returns false.
        if (106 == variableId) {
            setViewModel((app.ui2.ListItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.ui2.ListItemState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 sits in every mask except the pure full-rebind one, so a new state refreshes
            // all state-driven views and re-registers its three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration in executeBindings: 0 is the state's getPriority
        // observable, 1 is getOrder and 2 is getSelected.
        switch (localFieldId) {
            case 0 :
                return onChangeCountObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeOrderObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeEnabledObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountObservable(androidx.databinding.ObservableInt CountObservable, int fieldId) {
        // Only a whole-object change (fieldId 0) raises bit 0x1, which limits the next pass to the
        // 0x19 branch that re-formats the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderObservable(androidx.databinding.ObservableInt OrderObservable, int fieldId) {
        // An order change raises 0x2, so only the 0x1a branch reruns and re-formats the subtitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledObservable(androidx.databinding.ObservableBoolean EnabledObservable, int fieldId) {
        // A selection change raises 0x4, so only the 0x1c branch reruns and reloads the footer
        // drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving mid-pass raises
            // new bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui2.ListItemState viewModel = this.viewModel;
        boolean viewModelIsVisible;
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> viewModelCallback;
        int countObservableGet;
        int orderObservableGet;
        Drawable footerIconDrawable;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Visibility and the search callback are read only when the state or a full rebind is
            // dirty. A null state gives false and null, and both are still applied.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelIsVisible = viewModel.isVisible();
                viewModelCallback = viewModel.getCallback();
            }
            else {
                viewModelCallback = null;
                viewModelIsVisible = false;
            }
            // Example: a priority change alone sets 0x1. 0x19 matches while 0x1a, 0x1c and 0x18 do
            // not, so only the title text is recomputed and set.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableInt countObservable;
                if (viewModel != null) {
                    countObservable = viewModel.getPriority();
                }
                else {
                    countObservable = null;
                }
                // Registering in slot 0 moves the listener to the current state's observable and
                // drops any earlier one. A missing observable reads as 0.
                updateRegistration(0, countObservable);
                if (countObservable != null) {
                    countObservableGet = countObservable.get();
                }
                else {
                    countObservableGet = 0;
                }
            }
            else {
                countObservableGet = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableInt orderObservable;
                if (viewModel != null) {
                    orderObservable = viewModel.getOrder();
                }
                else {
                    orderObservable = null;
                }
                updateRegistration(1, orderObservable);
                if (orderObservable != null) {
                    orderObservableGet = orderObservable.get();
                }
                else {
                    orderObservableGet = 0;
                }
            }
            else {
                orderObservableGet = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.databinding.ObservableBoolean enabledObservable;
                if (viewModel != null) {
                    enabledObservable = viewModel.getSelected();
                }
                else {
                    enabledObservable = null;
                }
                // Slot 2 watches the selected flag. A null state or a null observable counts as
                // not selected.
                updateRegistration(2, enabledObservable);
                boolean enabledObservableGet;
                if (enabledObservable != null) {
                    enabledObservableGet = enabledObservable.get();
                }
                else {
                    enabledObservableGet = false;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (enabledObservableGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                Context context;
                int drawableResId;
                // Selected picks settings_item_drawable_res_id_icon and unselected picks the
                // _icon_2 variant. Both are resolved through the footer icon's context.
                if (enabledObservableGet) {
                    context = footerIcon.getContext();
                    drawableResId = R.drawable.settings_item_drawable_res_id_icon;
                }
                else {
                    context = footerIcon.getContext();
                    drawableResId = R.drawable.settings_item_drawable_res_id_icon_2;
                }
                footerIconDrawable = AppCompatResources.getDrawable(context, drawableResId);
            }
            else {
                footerIconDrawable = null;
            }
        }
        else {
            footerIconDrawable = null;
            viewModelCallback = null;
            viewModelIsVisible = false;
            orderObservableGet = 0;
            countObservableGet = 0;
        }
        // Work that never changes with the state runs only on a full rebind: the back button
        // drawable and the three click listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.appcompat.widget.AppCompatImageButton backButton = this.backButton;
            ViewExtensionsKt.loadImageOrDrawable(backButton, null, 0, AppCompatResources.getDrawable(backButton.getContext(), R.drawable.settings_item_back_button_icon), false);
            ViewExtensionsKt.setTraceClick(this.footerIcon, this.mCallback4, null, null);
            ViewExtensionsKt.setTraceClick(this.subtitle, this.mCallback3, null, null);
            ViewExtensionsKt.setTraceClick(this.title, this.mCallback2, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The state's callback, possibly null, is handed to setOnSearchAction on the query
            // input.
            ViewExtensionsKt.setOnSearchAction(this.queryInput, viewModelCallback);
            VisibilityBindingAdapter.setVisible(this.mboundView0, viewModelIsVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewExtensionsKt.loadImageOrDrawable(this.footerIcon, null, 0, footerIconDrawable, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The order int goes to the subtitle and, below, the priority int goes to the title. A
            // null state yields 0 for both.
            ViewExtensionsKt.setFormattedText(this.subtitle, orderObservableGet, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewExtensionsKt.setFormattedText(this.title, countObservableGet, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        app.ui2.ListItemState viewModel = this.viewModel;
        // The listener's source id selects the action. A null state makes the click a no-op.
        if (sourceId == 1) {
            if (viewModel != null) {
                viewModel.onItemClick();
            }
        }
        else if (sourceId == 2) {
            if (viewModel != null) {
                viewModel.onItemLongClick();
            }
        }
        else if (sourceId == 3) {
            if (viewModel != null) {
                viewModel.onDismiss();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getCount()
        flag 1 (0x2L): viewModel.getOrder()
        flag 2 (0x4L): viewModel.getEnabled()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all bindings
        flag 5 (0x20L): !viewModel.getEnabled().get()
        flag 6 (0x40L): viewModel.getEnabled().get()
    flag mapping end*/
}
