/*
 * Binds one my-page sub-menu row to an item variable and a handler variable: a container layout, a
 * title, a subtitle and a right-hand icon. Setters and observable callbacks only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * refreshes only the views whose inputs changed, and re-subscribes to the item's visibility and
 * subtitle observables along the way. Clicks on the container reach two callback objects created
 * once in the constructor, which read the current item and handler at click time and forward to
 * UiEvents.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornera.wadiz.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements both generated listener interfaces so that mCallback5 (source id 1) and mCallback6
 * (source id 2) can call back into this instance.
 */
public class MyPageSubMenuItemBinding extends MyWadizSubMenuBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {
    // Views the base class holds under other names.
    private final androidx.appcompat.widget.AppCompatImageView iconRight = rightIcon;
    /**
     * These field initialisers run right after the superclass constructor returns, so they capture
     * the views the base class has just stored. iconRight is the right icon, text2 is the subtitle
     * view and text1 is the title view.
     */
    private final androidx.appcompat.widget.AppCompatTextView text2 = subtitleText;
    private final androidx.appcompat.widget.AppCompatTextView text1 = titleText;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id that carries no binding expression to a slot in the bindings array so
     * mapBindings still finds it. R.id.subText lands in slot 4, which the private constructor
     * passes on first.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subText, 4);
    }
    @NonNull
    private final com.lornera.wadiz.analytics.TraceClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings walks the inflated root and fills a five-slot array, indices 0 to 4, with the
     * tagged views and the id-mapped view.
     */
    public MyPageSubMenuItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyPageSubMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can watch. It matches registration slots
        // 0 and 1 in executeBindings and the two cases in onFieldChange. bindings[0] is the root
        // container.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to locate each view.
        this.iconRight.setTag(null);
        this.container.setTag(null);
        this.text2.setTag(null);
        this.text1.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        mCallback5 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with the single full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone matches every mask executeBindings tests (0x17, 0x14, 0x15, 0x16 and 0x10
            // each contain it), so every view is refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 43 and 106 are the only variables this layout accepts. Any other id returns false,
        // so the caller can tell the value was not applied.
        if (43 == variableId) {
            setItem((com.lornera.wadiz.model.mypage.MyWadizSubMenuInterface) variable);
        }
        else if (106 == variableId) {
            setHandler((app.ui.base.UiEvents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lornera.wadiz.model.mypage.MyWadizSubMenuInterface Item) {
        // The item is kept in the base field menu. Bit 0x4 makes the 0x14, 0x15, 0x16 and 0x17
        // masks all match, so every item-derived view is rebuilt.
        this.menu = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setHandler(@Nullable app.ui.base.UiEvents Handler) {
        // Bit 0x8 appears in none of the masks executeBindings tests, because the handler is read
        // only inside the click callbacks. The rebind requested here refreshes no view.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: slot 0 holds the item's visibility
        // ObservableBoolean and slot 1 holds its subtitle ObservableField.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSubtitleObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleObservable(androidx.databinding.ObservableBoolean VisibleObservable, int fieldId) {
        // fieldId 0 is the whole-object change that set() reports. Only then is bit 0x1 raised,
        // which limits the next pass to the 0x15 branch (container height and visibility).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleObservable(androidx.databinding.ObservableField<java.lang.String> SubtitleObservable, int fieldId) {
        // A subtitle change raises bit 0x2, so only the 0x16 branch reruns and text2 gets the new
        // string and visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving while binding runs
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lornera.wadiz.model.mypage.MyWadizSubMenuInterface item = this.menu;
        java.lang.Integer itemSubtitleColor;
        boolean itemSubtitleColorJavaLangObjectNull;
        boolean itemVisibleGet;
        java.lang.String itemSubtitleGet;
        boolean itemSubtitleGetJavaLangObjectNull;
        float containerHeight;
        java.lang.String itemTitle;
        int itemImageResId;
        boolean itemImageResIdJavaLangObjectNull;
        // 0x17 covers the item, a full rebind, visibility and subtitle together. If none of them
        // is dirty (for example, only the handler changed, 0x8), every local takes its default
        // below.
        if ((dirtyFlags & 0x17L) != 0) {
            // Worked example: setItem alone gives 0x4, so 0x14, 0x15 and 0x16 all match and the
            // title, icon, subtitle colour, visibility and subtitle are all recomputed.
            if ((dirtyFlags & 0x14L) != 0) {
                java.lang.Integer itemImageResIdBoxed;
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemImageResIdBoxed = item.getImageResId();
                    itemSubtitleColor = item.getSubtitleColor();
                }
                else {
                    itemTitle = null;
                    itemImageResIdBoxed = null;
                    itemSubtitleColor = null;
                }
                // read item.getImageResId() != null
                itemImageResIdJavaLangObjectNull = itemImageResIdBoxed != null;
                // A null resource id unboxes to 0. The icon's visibility comes from the separate
                // null check, so that 0 only ever reaches the loader alongside a false visibility.
                itemImageResId = androidx.databinding.ViewDataBinding.safeUnbox(itemImageResIdBoxed);
                // read item.getSubtitleColor() != null
                itemSubtitleColorJavaLangObjectNull = itemSubtitleColor != null;
                if ((dirtyFlags & 0x14L) != 0) {
                    if (itemSubtitleColorJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            else {
                itemImageResId = 0;
                itemImageResIdJavaLangObjectNull = false;
                itemSubtitleColorJavaLangObjectNull = false;
                itemTitle = null;
                itemSubtitleColor = null;
            }
            // Runs when the item, a full rebind or the visibility observable is dirty. A
            // visibility toggle alone (0x1) recomputes only the height and the visibility.
            if ((dirtyFlags & 0x15L) != 0) {
                androidx.databinding.ObservableBoolean visibleObservable;
                if (item != null) {
                    visibleObservable = item.isVisible();
                }
                else {
                    visibleObservable = null;
                }
                // Registering in slot 0 moves the listener to the current item's observable and
                // drops any earlier one, so a previous item's changes no longer reach this row.
                updateRegistration(0, visibleObservable);
                if (visibleObservable != null) {
                    itemVisibleGet = visibleObservable.get();
                }
                else {
                    // A null item or a null observable counts as not visible.
                    itemVisibleGet = false;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (itemVisibleGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The container height follows the same flag: one dimension resource when visible,
                // another when not.
                containerHeight = container.getResources().getDimension(itemVisibleGet ? R.dimen.my_page_sub_menu_item_container_height_size : R.dimen.my_page_menu_mbound_view0_size_2);
            }
            else {
                itemVisibleGet = false;
                containerHeight = 0f;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> subtitleObservable;
                if (item != null) {
                    subtitleObservable = item.getSubtitle();
                }
                else {
                    subtitleObservable = null;
                }
                // Slot 1 does the same for the subtitle observable. Whether its value is null
                // later decides whether text2 is shown.
                updateRegistration(1, subtitleObservable);
                if (subtitleObservable != null) {
                    itemSubtitleGet = subtitleObservable.get();
                }
                else {
                    itemSubtitleGet = null;
                }
                itemSubtitleGetJavaLangObjectNull = itemSubtitleGet != null;
            }
            else {
                itemSubtitleGet = null;
                itemSubtitleGetJavaLangObjectNull = false;
            }
        }
        else {
            itemSubtitleGet = null;
            itemSubtitleGetJavaLangObjectNull = false;
            itemImageResIdJavaLangObjectNull = false;
            itemVisibleGet = false;
            itemTitle = null;
            containerHeight = 0f;
            itemSubtitleColor = null;
            itemSubtitleColorJavaLangObjectNull = false;
            itemImageResId = 0;
        }
        // read (item.getSubtitleColor() != null) ? item.getSubtitleColor() : the default subtitle color
        int subtitleTextColor = (dirtyFlags & 0x14L) != 0
                ? androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf(itemSubtitleColorJavaLangObjectNull ? itemSubtitleColor.intValue()
                : androidx.databinding.ViewDataBinding.getColorFromResource(text2, R.color.my_page_sub_menu_item_text2_color))) : 0;
        // The subtitle colour is computed only under 0x14: the item's own colour when it is
        // non-null, otherwise the colour resource read through text2. Outside that mask it stays 0
        // and is never applied.
        if ((dirtyFlags & 0x14L) != 0) {
            // The right icon is shown only when the item supplies an image resource id.
            VisibilityBindingAdapter.setVisible(this.iconRight, itemImageResIdJavaLangObjectNull);
            ViewExtensionsKt.loadImageWithOptions(this.iconRight, null, 0, itemImageResId, null, false, 0f, 0f, false, false);
            this.text2.setTextColor(subtitleTextColor);
            TextViewBindingAdapter.setText(this.text1, itemTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewExtensionsKt.setHeightValue(this.container, containerHeight);
            VisibilityBindingAdapter.setVisible(this.container, itemVisibleGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full rebind, because the two callbacks never change. The
            // container gets both the click callback and the trace callback.
            ViewExtensionsKt.setTraceClick(this.container, this.mCallback5, this.mCallback6, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // A null subtitle both clears the text and hides text2.
            TextViewBindingAdapter.setText(this.text2, itemSubtitleGet);
            VisibilityBindingAdapter.setVisible(this.text2, itemSubtitleGetJavaLangObjectNull);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTraceClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        app.ui.base.UiEvents handler = this.handler;
        // item
        com.lornera.wadiz.model.mypage.MyWadizSubMenuInterface item = this.menu;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);


        // The trace is posted only when both a handler and an item are set. Otherwise the click is
        // dropped silently.
        if (handlerJavaLangObjectNull) {
            // item != null
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                    // read item.getTraceModel()
                    com.lornera.wadiz.analytics.TraceModel traceModel = item.getTraceModel();

                handler.postTrace(traceModel);
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        app.ui.base.UiEvents handler = this.handler;
        // item
        com.lornera.wadiz.model.mypage.MyWadizSubMenuInterface item = this.menu;
        // sourceId is not checked because mCallback5 is the only click callback. A null item does
        // nothing, and each branch checks the handler separately.
        if (item != null) {
            // external links go to openUrl, the others to openLink
            if (item.getExternal()) {
                if (handler != null) {
                    handler.openUrl(item.getLink());
                }
            }
            else if (handler != null) {
                // Non-external links go to trackUrl instead of openUrl.
                handler.trackUrl(item.getLink());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.isVisible()
        flag 1 (0x2L): item.getSubtitle()
        flag 2 (0x4L): item
        flag 3 (0x8L): handler
        flag 4 (0x10L): all bindings
        flag 5 (0x20L): item.getSubtitleColor() == null
        flag 6 (0x40L): item.getSubtitleColor() != null
        flag 7 (0x80L): !item.isVisible().get()
        flag 8 (0x100L): item.isVisible().get()
    flag mapping end*/
}
