/*
 * Binds one list row to a MyPageMakerSubItemModel, a MyWadizMakerViewModel and a DialogModel, set
 * through their setters or through setVariable with id 43, 106 or 18. Each setter stores the
 * value, ORs its own bit (0x1, 0x2, 0x4) into dirtyFlags and requests a rebind; invalidateAll
 * assigns 0x8. executeBindings redraws the icon, image and texts only when the item changed or a
 * full rebind is pending (mask 0x9). It attaches the click callback and tint only on a full
 * rebind. Clicks read the view model and dialog model at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.dialog.DialogModel;
import com.lornera.wadiz.model.mypage.MyPageMakerSubItemModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MyPageMakerItemBinding2 extends MyWadizMakerBinding4 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final androidx.appcompat.widget.AppCompatImageView imgArrow = arrowIcon;
    /**
     * Field initializers run after the super constructor returns, so these aliases hold the same
     * view objects the base class stored.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout wadizMakerItemLayout = contentLayout;
    private final androidx.appcompat.widget.AppCompatTextView wadizPartnershipText = subtitleText;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the background border is found by id, at slot 5. The other slots of the six are
        // found by their tags.
        viewsWithIds.put(R.id.background_border, 5);
    }

    private long dirtyFlags = -1L;

    public MyPageMakerItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private MyPageMakerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing the tags after mapping removes the markers that mapBindings used to find these
        // views.
        this.icon.setTag(null);
        this.imgArrow.setTag(null);
        this.titleText.setTag(null);
        this.wadizMakerItemLayout.setTag(null);
        this.wadizPartnershipText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the full-rebind bit. It is the only bit that sets the tint and attaches the
            // click callback in executeBindings.
            dirtyFlags = 0x8L;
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
            setViewModel((MyWadizMakerViewModel) variable);
        }
        else if (18 == variableId) {
            setDialogModel((DialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
                // sourceId is not checked because only one callback, numbered 1, exists. A null
                // view model turns the click into a no-op, but a null dialog model is still passed
                // to onItemClick.
                MyWadizMakerViewModel viewModel = this.viewModel;
                DialogModel dialogModel = this.dialogModel;
                boolean result1 = viewModel != null;
                if (result1) {
                    viewModel.onItemClick(dialogModel);
                }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when the item is null: the icon is hidden, and the image, title and
        // subtitle views receive null.
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsWadizOnly2 = false;
        com.lornera.wadiz.model.mypage.MyPageMakerSubItemModel item = this.item;
        java.lang.String itemImageUri = null;
        java.lang.String itemTitle = null;
        java.lang.Integer itemProjectStatus = null;

        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                // read item.imageUri
                itemImageUri = item.getImageUri();
                // read item.title
                itemTitle = item.getTitle();
                // read item.projectStatus
                itemProjectStatus = item.getProjectStatus();
                // read item.isWadizOnly
                java.lang.Boolean itemIsWadizOnly = item.isWadizOnly();


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.isWadizOnly)
                androidxDatabindingViewDataBindingSafeUnboxItemIsWadizOnly2 = androidx.databinding.ViewDataBinding.safeUnbox(itemIsWadizOnly);
            }

                // safeUnbox turns a null Boolean into false, so a missing flag hides the icon just
                // as false does.
                VisibilityBindingAdapter.setVisible(icon, androidxDatabindingViewDataBindingSafeUnboxItemIsWadizOnly2);
            // The ic_mypage_arrow drawable is passed along with the item's image URI. The 0 and
            // false arguments go to the helper unchanged.
            ViewExtensionsKt.loadImageOrDrawable(imgArrow, itemImageUri, 0, AppCompatResources.getDrawable(imgArrow.getContext(), R.drawable.ic_mypage_arrow), false);
                // titleText shows the item's project status through setFormattedText, while the
                // subtitle view shows the item's title.
                ViewExtensionsKt.setFormattedText(titleText, itemProjectStatus, null);
            TextViewBindingAdapter.setText(wadizPartnershipText, itemTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The tint color is resolved from R.color.black_050 once per full rebind, not on each
            // item change.
            ViewExtensionsKt.setBackgroundTintColor(titleText, androidx.databinding.ViewDataBinding.getColorFromResource(titleText, R.color.black_050));
                ViewExtensionsKt.setTraceClick(wadizMakerItemLayout, clickListener, null, null);
        }
    }
    /**
     * Created once in the constructor with source id 1 and attached again on each full rebind.
     */
    private final View.OnClickListener clickListener;
    public void setItem(@Nullable MyPageMakerSubItemModel item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(@Nullable MyWadizMakerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The view model is stored for click handling only. No view update in executeBindings
            // depends on bit 0x2.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setDialogModel(@Nullable DialogModel dialogModel) {
        this.dialogModel = dialogModel;
        synchronized(this) {
            // Like the view model, the dialog model is read only when a click arrives.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
