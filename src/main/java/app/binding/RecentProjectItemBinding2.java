/*
 * Binds one row of a list to a RecentStoreModel, the StoreDto it carries and a
 * RecentProjectDialogViewModel through Android data binding. The row shows store details and a
 * wish icon. When the view model's compose flag is on, it shows a selection icon instead; that
 * icon's drawable and the thumbnail's foreground follow whether the model is in the view model's
 * selected set. Setters and four observed sources (wish flow, selected set, page-text LiveData and
 * compose flag) set bits in mDirtyFlags. executeBindings takes a snapshot of them, clears them and
 * updates only the affected views. A click either toggles selection or reports the store card with
 * its position.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.model.recent.RecentStoreModel;
import com.lornera.wadiz.network.dto.home.StoreDto;
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel;

import app.main.RecyclerViewExtKt2;

import java.util.List;
import java.util.Set;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecentProjectItemBinding2 extends RecentProjectDialogBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final com.google.android.material.imageview.ShapeableImageView thumbnailImage = thumbnail;
    private final androidx.appcompat.widget.AppCompatImageView wadizOnlyIcon = closeIcon;
    private final androidx.appcompat.widget.AppCompatImageView wishButton = playIcon;
    private final androidx.appcompat.widget.AppCompatTextView categoryText = dateText;
    private final androidx.appcompat.widget.AppCompatTextView makerNameText = statusText;
    private final androidx.appcompat.widget.AppCompatTextView satisfactionScoreText = countText;
    private final androidx.appcompat.widget.AppCompatTextView signatureLabel = actionText;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views found by id alone; the static block maps divider_4 to slot 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending work bits: 0x1 wish flow, 0x2 selected set, 0x4 page text, 0x8 compose flag, 0x10
     * model, 0x20 view model, 0x40 position, 0x80 full rebind. Bits from 0x100 up are set only on
     * the local copy in executeBindings. The constructor's invalidateAll replaces the initial -1
     * with 0x80.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final RecyclerView tagRecyclerView;
    private final AppCompatImageView selectIcon;
    /**
     * Click listener with source id 1, routed to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback2;

    public RecentProjectItemBinding2(
            final DataBindingComponent dataBindingComponent,
            final View view
    ) {
        // The 13 slots are filled as follows: 0 to 11 hold tagged views cast in the private
        // constructor, and 12 holds the divider found by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    static {
        // The divider has an id but no bound values, so it is located by id and only handed to the
        // base class.
        sViewsWithIds.put(R.id.divider_4, 12);
    }

    /**
     * Local field 0, the model's wish flow: a change reported with property id 0 marks 0x1 and
     * requests a rebind, while other ids are ignored.
     */
    private boolean onChangeModelWish(final kotlinx.coroutines.flow.MutableStateFlow<Boolean> stateFlow, final int size) {
        if (size == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2, the page-text LiveData, marks 0x4 under the same rule.
     */
    private boolean onChangeViewModelPageText(final MutableLiveData<String> mutableLiveData, final int size) {
        if (size == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3, the compose flag, marks 0x8 under the same rule.
     */
    private boolean onChangeViewModelComposeEnabled(final kotlinx.coroutines.flow.StateFlow<Boolean> stateFlow, final int size) {
        if (size == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1, the selected set, marks 0x2 under the same rule.
     */
    private boolean onChangeSelectedItems(final ObservableField<Set<Object>> observableField, final int size) {
        if (size == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    // In compose mode a click toggles the selection, otherwise the store card is tracked.
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // All three fields are read at click time, so a new position needs no view update. With no
        // view model or no compose flow the click does nothing.
        final RecentProjectDialogViewModel mDialogViewModel = this.mDialogViewModel;
        final RecentStoreModel mRecentStoreModel = this.mRecentStoreModel;
        final Integer mPosition = this.mPosition;
        if (mDialogViewModel != null) {
            final kotlinx.coroutines.flow.StateFlow<Boolean> getComposeEnabled = mDialogViewModel.getComposeEnabled();
            if (getComposeEnabled != null) {
                if (getComposeEnabled.getValue()) {
                    mDialogViewModel.toggleItem(mRecentStoreModel);
                } else {
                    mDialogViewModel.trackStoreCard(mRecentStoreModel, mPosition);
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so changes that arrive during the
            // pass trigger a fresh rebind.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RecentStoreModel mRecentStoreModel = this.mRecentStoreModel;
        final RecentProjectDialogViewModel mDialogViewModel = this.mDialogViewModel;
        String satisfactionScoreToString;
        String productPrice;
        boolean wish;
        List<kotlin.Pair<Integer, Integer>> tagList;
        String categoryName;
        boolean visibleSatisfactionScore;
        String title;
        String makerName;
        boolean wadizOnly;
        String thumbnail;
        boolean hasSignaturePrice;
        // 0xB3 groups the model-side inputs: wish (0x1), selection (0x2), model (0x10), view model
        // (0x20) and full rebind (0x80). The store fields and the wish flow each then test their
        // own narrower mask.
        if ((0xB3L & mDirtyFlags) != 0x0L) {
            // 0x90 is model or full rebind, so the store fields are re-read only when the model is
            // replaced or everything is rebound.
            if ((mDirtyFlags & 0x90L) != 0x0L) {
                StoreDto getStore = null;
                if (mRecentStoreModel != null) {
                    getStore = mRecentStoreModel.getStore();
                }
                Boolean isWadizOnly;
                Integer signaturePrice;
                // A null model or StoreDto leaves every field null or false, which hides the
                // optional views below.
                if (getStore != null) {
                    satisfactionScoreToString = getStore.getSatisfactionScoreToString();
                    tagList = getStore.getTagList();
                    categoryName = getStore.getCategoryName();
                    visibleSatisfactionScore = getStore.isVisibleSatisfactionScore();
                    title = getStore.getTitle();
                    makerName = getStore.getMakerName();
                    isWadizOnly = getStore.isWadizOnly();
                    thumbnail = getStore.getThumbnail();
                    signaturePrice = getStore.getSignaturePrice();
                    productPrice = getStore.getProductPrice();
                } else {
                    visibleSatisfactionScore = false;
                    productPrice = null;
                    satisfactionScoreToString = null;
                    tagList = null;
                    categoryName = null;
                    title = null;
                    makerName = null;
                    isWadizOnly = null;
                    thumbnail = null;
                    signaturePrice = null;
                }
                // A null Boolean from the store unboxes to false, which hides the icon bound to
                // it.
                wadizOnly = ViewDataBinding.safeUnbox(isWadizOnly);
                // The signature label and the price text are shown only when a signature price
                // exists, although the price text itself shows productPrice.
                hasSignaturePrice = signaturePrice != null;
            } else {
                visibleSatisfactionScore = false;
                wadizOnly = false;
                hasSignaturePrice = false;
                productPrice = null;
                satisfactionScoreToString = null;
                tagList = null;
                categoryName = null;
                title = null;
                makerName = null;
                thumbnail = null;
            }
            // 0x91 adds wish-flow emissions to the model mask.
            if ((mDirtyFlags & 0x91L) != 0x0L) {
                kotlinx.coroutines.flow.MutableStateFlow<Boolean> isWishFlow = null;
                if (mRecentStoreModel != null) {
                    isWishFlow = mRecentStoreModel.isWishFlow();
                }
                // Re-registers local field 0 on the current model's wish flow, which drops any
                // earlier model's flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isWishFlow);
                wish = ViewDataBinding.safeUnbox(isWishFlow != null ? isWishFlow.getValue() : null);
            } else {
                wish = false;
            }
        } else {
            wish = false;
            visibleSatisfactionScore = false;
            wadizOnly = false;
            hasSignaturePrice = false;
            productPrice = null;
            tagList = null;
            categoryName = null;
            satisfactionScoreToString = null;
            title = null;
            makerName = null;
            thumbnail = null;
        }
        Drawable foreground;
        Drawable selectDrawable;
        String pageText;
        boolean notComposeEnabled;
        boolean composeEnabled;
        // 0xBE groups the view-model inputs: selection, page text, compose flag, model, view model
        // and full rebind.
        if ((mDirtyFlags & 0xBEL) != 0x0L) {
            // 0xB2 includes the model bit because selection is a test of whether the model is a
            // member of the view model's set.
            if ((mDirtyFlags & 0xB2L) != 0x0L) {
                ObservableField<Set<Object>> selectedSetState = null;
                if (mDialogViewModel != null) {
                    selectedSetState = mDialogViewModel.getSelectedSetState();
                }
                // Observes the selected set as local field 1, so replacing the set's value
                // triggers a rebind.
                this.updateRegistration(1, selectedSetState);
                final Set<Object> set = (selectedSetState != null) ? selectedSetState.get() : null;
                boolean selected;
                // Example: with the set {A} and model A, selected is true and the first drawable
                // of each pair is used. With a null set or a null view model, selected is false
                // and the _2 variants apply.
                if (set != null) {
                    selected = set.contains(mRecentStoreModel);
                } else {
                    selected = false;
                }
                if ((mDirtyFlags & 0xB2L) != 0x0L) {
                    if (selected) {
                        mDirtyFlags |= 0xA00L;
                    } else {
                        mDirtyFlags |= 0x500L;
                    }
                }
                foreground = AppCompatResources.getDrawable(this.thumbnailImage.getContext(), selected ? R.drawable.recent_funding_soon_item_thumbnail_foreground_icon : R.drawable.recent_funding_soon_item_thumbnail_foreground_icon_2);
                Context context;
                int n2;
                if (selected) {
                    context = this.selectIcon.getContext();
                    n2 = R.drawable.recent_funding_soon_item_bookmark_drawable_icon;
                } else {
                    context = this.selectIcon.getContext();
                    n2 = R.drawable.recent_funding_soon_item_bookmark_drawable_icon_2;
                }
                selectDrawable = AppCompatResources.getDrawable(context, n2);
            } else {
                selectDrawable = null;
                foreground = null;
            }
            if ((mDirtyFlags & 0xA4L) != 0x0L) {
                LiveData<String> pageText2 = null;
                if (mDialogViewModel != null) {
                    pageText2 = mDialogViewModel.getPageText();
                }
                // Observes the page text as local field 2; a null view model or LiveData gives a
                // null value.
                this.updateLiveDataRegistration(2, pageText2);
                if (pageText2 != null) {
                    pageText = (String) pageText2.getValue();
                } else {
                    pageText = null;
                }
            } else {
                pageText = null;
            }
            if ((mDirtyFlags & 0xA8L) != 0x0L) {
                kotlinx.coroutines.flow.StateFlow<Boolean> getComposeEnabled = null;
                if (mDialogViewModel != null) {
                    getComposeEnabled = mDialogViewModel.getComposeEnabled();
                }
                // Registers the compose flag as local field 3. A null flow or null value unboxes
                // to false, so notComposeEnabled becomes true and the wish icon shows instead of
                // the select icon.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, getComposeEnabled);
                composeEnabled = ViewDataBinding.safeUnbox(getComposeEnabled != null ? getComposeEnabled.getValue() : null);
                notComposeEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!composeEnabled));
            } else {
                composeEnabled = false;
                notComposeEnabled = false;
            }
        } else {
            selectDrawable = null;
            composeEnabled = false;
            foreground = null;
            pageText = null;
            notComposeEnabled = false;
        }
        // The store fields are applied together, and only when the model changed or everything is
        // rebound.
        if ((mDirtyFlags & 0x90L) != 0x0L) {
            VisibilityBindingAdapter.setVisible(this.signatureLabel, hasSignaturePrice);
            VisibilityBindingAdapter.setVisible(this.wadizOnlyIcon, wadizOnly);
            ViewExtensionsKt.loadImageWithOptions(this.thumbnailImage, thumbnail, 0, 0, null, false, 0.0f, 0.0f, false, false);
            // The tag pairs go to the RecyclerView through the list extension; a null list comes
            // from a missing model or store.
            RecyclerViewExtKt2.setTagList(this.tagRecyclerView, tagList);
            TextViewBindingAdapter.setText(this.priceText, productPrice);
            VisibilityBindingAdapter.setVisible(this.priceText, hasSignaturePrice);
            TextViewBindingAdapter.setText(this.categoryText, categoryName);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.makerNameText, makerName);
            TextViewBindingAdapter.setText(this.satisfactionScoreText, satisfactionScoreToString);
            VisibilityBindingAdapter.setVisible(this.satisfactionScoreText, visibleSatisfactionScore);
        }
        // 0x80 comes only from invalidateAll, so the corner radius and the click listener are set
        // once; the listener reads the current fields when fired.
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            ViewExtensionsKt.setCornerRadiusDp(this.thumbnailImage, 8);
            ViewExtensionsKt.setTraceClick(this.rootLayout, this.mCallback2, null, null);
        }
        if ((mDirtyFlags & 0xA4L) != 0x0L) {
            // The page text sets the thumbnail's aspect ratio.
            ViewExtensionsKt.setAspectRatio(this.thumbnailImage, pageText);
        }
        if ((mDirtyFlags & 0xB2L) != 0x0L) {
            // View.setForeground exists from API level 23, so older devices skip the selection
            // overlay but still get the select icon drawable.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.thumbnailImage.setForeground(foreground);
            }
            ImageViewBindingAdapter.setImageDrawable(this.selectIcon, selectDrawable);
        }
        if ((mDirtyFlags & 0x91L) != 0x0L) {
            // The wish icon state follows the flow value; a null model or flow shows the
            // not-wished state.
            ViewExtensionsKt.setWishIconState(this.wishButton, wish);
        }
        // The wish and select icons are never both shown from one pass: exactly one is visible for
        // each compose state.
        if ((mDirtyFlags & 0xA8L) != 0x0L) {
            VisibilityBindingAdapter.setVisible(this.wishButton, notComposeEnabled);
            VisibilityBindingAdapter.setVisible(this.selectIcon, composeEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x80, which every input mask includes, forcing a full
            // pass.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    /**
     * Marks 0x10; the store fields, the wish flow and the selection are recomputed, and the flows
     * re-registered, on the next pass.
     */
    public void setModel(final RecentStoreModel mRecentStoreModel) {
        this.mRecentStoreModel = mRecentStoreModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * The position is read only by the click callback.
     */
    public void setPosition(final Integer mPosition) {
        this.mPosition = mPosition;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Marks 0x20, which is part of the selection, page-text and compose-flag masks.
     */
    public void setViewModel(final RecentProjectDialogViewModel mDialogViewModel) {
        this.mDialogViewModel = mDialogViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Routes by local field id: 3 compose flag, 2 page text, 1 selected set, 0 wish flow;
        // other ids report no change.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeViewModelComposeEnabled((kotlinx.coroutines.flow.StateFlow<Boolean>) o, n2);
            }
            case 2: {
                return this.onChangeViewModelPageText((MutableLiveData<String>) o, n2);
            }
            case 1: {
                return this.onChangeSelectedItems((ObservableField<Set<Object>>) o, n2);
            }
            case 0: {
                return this.onChangeModelWish((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Ids 43, 106 and 69 map to model, view model and position; any other id returns false.
        if (43 == n) {
            this.setModel((RecentStoreModel) o);
            return true;
        }
        if (106 == n) {
            this.setViewModel((RecentProjectDialogViewModel) o);
            return true;
        }
        if (69 == n) {
            this.setPosition((Integer) o);
            return true;
        }
        return false;
    }

    private RecentProjectItemBinding2(
            final DataBindingComponent dataBindingComponent,
            final View view,
            final Object[] bindings
    ) {
        // 4 is the count of observed local fields (ids 0 to 3).
        super(dataBindingComponent, view, 4, (AppCompatTextView) bindings[9], (AppCompatImageView) bindings[2],
                (ShapeableImageView) bindings[1], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[10], (View) bindings[12]);
        // Clears the tags mapBindings used. The alias fields already hold the base views here,
        // because field initializers run as soon as super returns.
        this.signatureLabel.setTag(null);
        this.wadizOnlyIcon.setTag(null);
        this.thumbnailImage.setTag(null);
        this.wishButton.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tagRecyclerView = ((RecyclerView) bindings[11]);
        this.tagRecyclerView.setTag(null);
        this.selectIcon = ((AppCompatImageView) bindings[3]);
        this.selectIcon.setTag(null);
        this.priceText.setTag(null);
        this.categoryText.setTag(null);
        this.titleText.setTag(null);
        this.makerNameText.setTag(null);
        this.satisfactionScoreText.setTag(null);
        this.setRootTag(view);
        this.mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Sets 0x80, so the first pass binds every view and attaches the click listener.
        this.invalidateAll();
    }
}
