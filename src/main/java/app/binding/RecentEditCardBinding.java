/*
 * Binds a recent-edit card: the recent-edit model provides the thumbnail URL, a title string
 * resource id and a project title, and a tap on the card goes to the maker view model.
 * setRecentEdit sets bit 1, setViewModel bit 2 and invalidateAll bit 4 of mDirtyFlags.
 * executeBindings consumes the flags, refreshing the card content on bit 1 or 4 and attaching the
 * click listener only on bit 4. The view model is read only when the card is tapped.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.model.mypage.MyWadizRecentEditModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class RecentEditCardBinding extends RecentEditItemBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickListener;
    private final MaterialCardView cardView;
    private long mDirtyFlags = -1L;

    public RecentEditCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * With a null model, nothing happens. A store entry emits the SHOW_STORE_DIALOG event with the
     * studio URL, and any other entry opens that URL; either path is skipped when no view model is
     * set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        MyWadizMakerViewModel viewModel = this.viewModel;
        MyWadizRecentEditModel recentEditModel = this.recentEditModel;
        if(recentEditModel != null) {
            if(recentEditModel.isStore()) {
                if(viewModel != null) {
                    viewModel.emitEvent("SHOW_STORE_DIALOG", recentEditModel.getStudioUrl());
                }
            }
            else if(viewModel != null) {
                viewModel.openUrl(recentEditModel.getStudioUrl());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        MyWadizRecentEditModel recentEditModel;
        long titleBranchBit;
        int cardTitleRes;
        String projectTitle;
        String photoUrl;
        boolean emptyProjectTitle;

        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        recentEditModel = this.recentEditModel;
        // Mask 5 is bit 1 (new model) or bit 4 (full refresh); a new view model alone, bit 2,
        // leaves the views as they are.
        long modelDirty = 5 & mDirtyFlags;
        if (modelDirty != 0L) {
            if(recentEditModel != null) {
                projectTitle = recentEditModel.getProjectTitle();
                cardTitleRes = recentEditModel.getCardTitleRes();
                photoUrl = recentEditModel.getPhotoUrl();
            }
            else {
                // A null model gives no photo URL, resource id 0 and a null title, and the null
                // title later falls back to the default string.
                projectTitle = null;
                cardTitleRes = 0;
                photoUrl = null;
            }
            emptyProjectTitle = projectTitle == null;
            if (modelDirty != 0L) {
                if (emptyProjectTitle) {
                    titleBranchBit = 16L;
                } else {
                    titleBranchBit = 8L;
                }
                mDirtyFlags |= titleBranchBit;
            }
        }
        else {
            emptyProjectTitle = false;
            projectTitle = null;
            photoUrl = null;
            cardTitleRes = 0;
        }
        long titleDirty = mDirtyFlags & 5;
        // A null project title is replaced with the recent_edit_card_project_title_text string; a
        // non-null title, even an empty one, is shown as it is.
        if (titleDirty != 0L) {
            if (emptyProjectTitle) {
                projectTitle = this.statusText.getResources().getString(R.string.recent_edit_card_project_title_text);
            }
        } else {
            projectTitle = null;
        }
        if (titleDirty != 0L) {
            ShapeableImageView thumbnailImage = this.thumbnailImage;
            // The thumbnail icon drawable is loaded from the image view's own context and handed
            // to loadImageOrDrawable together with the URL on every refresh.
            ViewExtensionsKt.loadImageOrDrawable(thumbnailImage, photoUrl, 0, AppCompatResources.getDrawable(thumbnailImage.getContext(), R.drawable.recent_edit_card_thumbnail_image_icon), false);
            // dateText receives the model's card title resource id, which is 0 when the model is
            // null, through setFormattedText.
            ViewExtensionsKt.setFormattedText(this.dateText, cardTitleRes, null);
            TextViewBindingAdapter.setText(this.statusText, projectTitle);
        }

        // The click listener is set once per full refresh and reads the current fields when the
        // card is tapped.
        if ((mDirtyFlags & 4) != 0L) {
            ViewExtensionsKt.setTraceClick(this.cardView, this.clickListener, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void setRecentEdit(MyWadizRecentEditModel recentEditModel) {
        this.recentEditModel = recentEditModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(MyWadizMakerViewModel myWadizMakerViewModel) {
        this.viewModel = myWadizMakerViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone satisfies mask 5 and the listener check, so one rebind sets every view.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 43 selects the recent-edit model and 106 the view model; other ids return false.
        if(43 == variableId) {
            this.setRecentEdit(((MyWadizRecentEditModel)variable));
            return true;
        }
        if(106 != variableId) {
            return false;
        }
        this.setViewModel(((MyWadizMakerViewModel)variable));
        return true;
    }

    private RecentEditCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((ShapeableImageView)bindings[2]), ((AppCompatTextView)bindings[3]), ((AppCompatTextView)bindings[1]), ((AppCompatTextView)bindings[4]));
        this.thumbnailImage.setTag(null);
        this.cardView = (MaterialCardView)bindings[0];
        this.cardView.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(root);
        // Source id 1; _internalCallbackOnClick does not check the id, because the card has only
        // this one listener.
        this.clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // There are five slots; the card_title view is found by id into slot 4, which the base
        // constructor receives last.
        sViewsWithIds.put(R.id.card_title, 4);
    }
}
