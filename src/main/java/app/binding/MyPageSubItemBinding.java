/*
 * Binds one maker sub item on the my page screen. The item's image URI loads into a bordered icon
 * with a placeholder, and its category, description and title fill three text views, the
 * description as HTML. Setting the item (bit 0x1) or a full rebind (0x4) rewrites these views. The
 * view model (bit 0x2) is read only when the root is clicked, and then receives a fixed int event.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.lornera.wadiz.R;
import com.lornera.wadiz.model.mypage.MyPageMakerSubItemModel;
import com.lornera.wadiz.view.main.home.mypage.MyPageViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MyPageSubItemBinding extends MyPageBinding6 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final AppCompatTextView v1 = badge;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null map means no view is looked up by id alone; every slot of the 5-slot array is a
        // bound view.
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    public MyPageSubItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MyPageSubItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Slot 0 is the ConstraintLayout root, which the base class holds
        // as root; slots 1 to 4 are the icon and three text views.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.icon.setTag(null);
        this.root.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.v1.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Runs after the listener exists, since the full rebind is what attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; together with the item bit 0x1 it forms the 0x5
                // mask.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setItem((MyPageMakerSubItemModel) variable);
        }
        else if (106 == variableId) {
            setViewModel((MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MyPageMakerSubItemModel Item) {
        // Bit 0x1 falls in the 0x5 mask, so a new item, or null, rewrites the icon and all three
        // texts.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(@Nullable MyPageViewModel ViewModel) {
        // Bit 0x2 is in no mask, so this schedules a pass that writes no views; the view model is
        // read only by the click.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyPageMakerSubItemModel item = mItem;
        long itemDirtyFlags = dirtyFlags & 0x5L;
        String itemDescription;
        String itemTitle;
        String itemCategory;
        String itemImageUri;

        // A null item gives null for all four values, so the texts are cleared and the icon gets a
        // null URI.
        if (itemDirtyFlags != 0 && item != null) {
            // read item.imageUri
            itemImageUri = item.getImageUri();
            // read item.title
            itemTitle = item.getTitle();
            // read item.category
            itemCategory = item.getCategory();
            // read item.description
            itemDescription = item.getDescription();
        } else {
            itemDescription = null;
            itemImageUri = null;
            itemTitle = null;
            itemCategory = null;
        }
        if (itemDirtyFlags != 0) {
            AppCompatImageView icon = this.icon;
            // The placeholder drawable, corner radius, border width and border colour are read
            // from resources on every item rebind.
            ViewExtensionsKt.loadBorderedImage(icon, itemImageUri, AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_placeholder), this.icon.getResources().getDimension(R.dimen.small_radius), this.icon.getResources().getDimension(R.dimen.card_edge_width), ViewDataBinding.getColorFromResource(this.icon, R.color.card_border));
            TextViewBindingAdapter.setText(this.subtitle, itemCategory);
            // The description is set as HTML on title, the category on subtitle, and the item
            // title on v1.
            ViewExtensionsKt.setHtmlText(this.title, itemDescription);
            TextViewBindingAdapter.setText(this.v1, itemTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full rebind. It reads viewModel at click time.
            ViewExtensionsKt.setTraceClick(this.root, this.clickListener, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
            // viewModel is read at click time, so a click before setViewModel does nothing;
            // sourceId is not checked because only id 1 exists.
            MyPageViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.postEmptyIntEvent(16711688);
            }
    }
}
