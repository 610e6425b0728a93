/*
 * Binds a card with one thumbnail image to two variables, a banner item and a view-model handler,
 * both held in base-class fields. setItem or setHandler stores the value, sets a dirty bit under
 * the lock and requests a rebind. executeBindings then loads the item's image URL into the
 * thumbnail, and installs the click listener only after invalidation. A tap reaches
 * _internalCallbackOnClick, which reads both fields at that moment and passes the item's link URL
 * to the handler's openLink.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


public class ItemCardBinding2 extends DualModelBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView thumbnailImage;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    private long dirtyFlags = -1L;

    public ItemCardBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // There are two slots: the root card at 0 and the thumbnail at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts,
                viewsWithIds));
    }
    private ItemCardBinding2(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.thumbnailImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.thumbnailImage.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Variable id 106 selects the handler and 43 the item. Any other id returns false, so
            // the caller knows the value was not taken. A value of the wrong type fails the cast
            // with a ClassCastException.
            if (106 == variableId) {
                setHandler((app.startup.StartUpMainViewModel) variable);
            }
            else if (43 == variableId) {
                setItem((app.startup.StartupExhibitionBanner) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable app.startup.StartupExhibitionBanner Item) {
        this.firstModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * executeBindings never reads the handler, so its bit 0x1 only keeps hasPendingBindings true
     * until the next pass. Clicks still see a new handler because they read the field at click
     * time.
     */
    public void setHandler(@Nullable app.startup.StartUpMainViewModel Handler) {
        this.secondModel = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        app.startup.StartupExhibitionBanner item = this.firstModel;

        // Mask 0x6 covers an item change (0x2) and invalidation (0x4), so a handler-only change
        // (0x1) skips the image load. A null item loads a null URL.
        if ((dirtyFlags & 0x6L) != 0) {


                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            ViewExtensionsKt.loadImageWithOptions(this.thumbnailImage, itemImageUrl, 0, 0, null, false, 0.0f, 0.0f, false, false);
        }
        // The listener is set only on invalidation, such as the call in the constructor, because
        // clickListener never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            ViewExtensionsKt.setTraceClick(this.thumbnailImage, clickListener, null, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        app.startup.StartUpMainViewModel handler = this.secondModel;
        // item
        app.startup.StartupExhibitionBanner item = this.firstModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler != null && item != null
        boolean handlerJavaLangObjectNullItemJavaLangObjectNull = false;
        // item.linkUrl
        java.lang.String itemLinkUrl = null;



        // Both checks must pass, so a tap before either variable is set does nothing instead of
        // throwing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handlerJavaLangObjectNullItemJavaLangObjectNull = ((handler) != (null)) && ((item) != (null));
            if (handlerJavaLangObjectNullItemJavaLangObjectNull) {

                itemLinkUrl = item.getLinkUrl();

                // handler.onUrlClick(item.linkUrl)
                handler.openLink(itemLinkUrl);
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): item
        flag 2 (0x3L): null
    flag mapping end*/
}
