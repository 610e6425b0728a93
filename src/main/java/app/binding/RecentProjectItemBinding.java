/*
 * Binds one recent-project card: a short-form item's title and image, an overlay and bookmark icon
 * that show whether the item is in the view model's selected set, and an icon whose visibility
 * follows the view model's compose-enabled flow. Setters and the two observed sources only set
 * bits in mDirtyFlags; executeBindings snapshots the bits and updates only the views whose masks
 * match. The selected set is observed as an ObservableField in slot 0, and the compose-enabled
 * state as a StateFlow in slot 1. Taps on the card or the overlay either toggle the item's
 * selection or open it, depending on that same flag at tap time.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.ShortFormDataResponse;
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel;

import java.util.Set;

import kotlinx.coroutines.flow.StateFlow;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecentProjectItemBinding extends RecentProjectItemBinding5 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two views without binding expressions are looked up by id and stored at array slots 5
        // and 6, after the five tagged views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail_info_container, 5);
        sViewsWithIds.put(R.id.thumbnail_icon_container, 6);
    }

    @NonNull
    private final AppCompatImageView thumbnailIcon;
    @NonNull
    private final View overlayView;

    @NonNull
    private final View.OnClickListener primaryClickListener;
    @NonNull
    private final View.OnClickListener secondaryClickListener;

    /**
     * Bits: 0x1 selected set changed, 0x2 compose-enabled flow emitted, 0x4 project set, 0x8
     * position set, 0x10 view model set, 0x20 full invalidation. During a pass, 0x400 is added
     * when a fallback image source is needed.
     */
    private long mDirtyFlags = -1L;

    public RecentProjectItemBinding(@NonNull DataBindingComponent root, @NonNull View view) {
        this(root, view, ViewDataBinding.mapBindings(root, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 counts as a change; bit 0x1 makes the next pass recompute the selection
     * drawables.
     */
    private boolean onChangeSelectedSetFlow(@NonNull ObservableField<Set<Object>> flow, int field) {
        if (field == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 re-reads the flag, which affects only the thumbnail icon's visibility.
     */
    private boolean onChangeFavoriteFlow(@NonNull StateFlow<Boolean> flow, int field) {
        if (field == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                ObservableField<Set<Object>> flow = (ObservableField<Set<Object>>) object;
                return onChangeSelectedSetFlow(flow, fieldId);
            }
            case 1: {
                StateFlow<Boolean> flow = (StateFlow<Boolean>) object;
                return onChangeFavoriteFlow(flow, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (43 == variableId) {
            setShortFormData((ShortFormDataResponse) variable);
        } else if (69 == variableId) {
            setPosition((Integer) variable);
        } else if (106 == variableId) {
            setViewModel((RecentProjectDialogViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    private RecentProjectItemBinding(
            @NonNull DataBindingComponent root,
            @NonNull View view,
            @NonNull Object[] lockedObjects
    ) {
        // Two observable slots. Array slots: 0 card, 1 image, 2 thumbnail icon, 3 title, 4
        // overlay, and 5 and 6 the id-mapped views.
        super(root, view, 2,
                (ConstraintLayout) lockedObjects[5],
                (ShapeableImageView) lockedObjects[1],
                (MaterialCardView) lockedObjects[0],
                (AppCompatTextView) lockedObjects[3],
                (View) lockedObjects[6]);

        this.imageView.setTag(null);
        this.thumbnailIcon = (AppCompatImageView) lockedObjects[2];
        this.thumbnailIcon.setTag(null);
        this.overlayView = (View) lockedObjects[4];
        this.overlayView.setTag(null);
        this.cardView.setTag(null);
        this.titleText.setTag(null);

        setRootTag(view);
        this.primaryClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        this.secondaryClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, @NonNull View view) {
        // Both ids act alike, whether the tap is on the card (1) or the overlay (2). With the
        // compose-enabled flag true the tap toggles the item's selection; otherwise it opens the
        // item at its position. All values are read at tap time. A null view model or flow ignores
        // the tap.
        if (sourceId == 1) {
            RecentProjectDialogViewModel viewModel = this.viewModel;
            ShortFormDataResponse data = this.project;
            Integer pos = this.position;

            if (viewModel != null) {
                StateFlow<Boolean> favorite = viewModel.getComposeEnabled();

                if (favorite != null) {
                    if (favorite.getValue()) {
                        viewModel.toggleItem(data);
                    } else {
                        viewModel.openShorts(data, pos);
                    }
                }
            }
        } else if (sourceId == 2) {
            RecentProjectDialogViewModel viewModel = this.viewModel;
            ShortFormDataResponse data = this.project;
            Integer pos = this.position;

            if (viewModel != null) {
                StateFlow<Boolean> favorite = viewModel.getComposeEnabled();

                if (favorite != null) {
                    if (favorite.getValue()) {
                        viewModel.toggleItem(data);
                    } else {
                        viewModel.openShorts(data, pos);
                    }
                }
            }
        }
    }

    /**
     * Bit 0x4 refreshes the title, the image and the selection state, since membership in the
     * selected set is tested on this item.
     */
    public void setShortFormData(@Nullable ShortFormDataResponse value) {
        this.project = value;

        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Bit 0x10 lies in masks 0x35 and 0x32, so both observers move to the new view model, and the
     * selection and icon state are recomputed.
     */
    public void setViewModel(@Nullable RecentProjectDialogViewModel value) {
        this.viewModel = value;

        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is in none of the masks in executeBindings, so a new position changes no view; only
     * the click handler reads it.
     */
    public void setPosition(@Nullable Integer value) {
        this.position = value;

        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ShortFormDataResponse data = this.project;
        String _favYoutubeId = null;
        String _imageUrl = null;
        String _title = null;
        String _thumbnailUrl = null;
        boolean hasImage = false;

        if ((flags & 0x35L) != 0) {
            // Text and image source are read only when the project changed or on full
            // invalidation; a null project leaves both null.
            if ((flags & 0x24l) != 0) {
                if (data != null) {
                    _title = data.getTitle();
                    _thumbnailUrl = data.getThumbnailUrl();
                } else {
                    _thumbnailUrl = null;
                }

                // Without a thumbnail, bit 0x400 is set so that the fallback below is built from
                // the YouTube id.
                hasImage = _thumbnailUrl != null;

                if ((flags & 0x24) != 0) {
                    if (hasImage) {
                        flags |= 0x800L;
                    } else {
                        flags |= 0x400L;
                    }
                }
            }
        }

        boolean isFavorite = false;
        boolean selected = false;

        Drawable drawable = null;
        Drawable drawable1 = null;

        RecentProjectDialogViewModel viewModel = this.viewModel;

        if ((flags & 0x37) != 0) {
            if ((flags & 0x35l) != 0) {
                ObservableField<Set<Object>> selectedSetState = viewModel != null ? viewModel.getSelectedSetState() : null;

                // Re-registering slot 0 follows the current view model's selected set; a null view
                // model leaves the slot without a source.
                updateRegistration(0, selectedSetState);

                Set<Object> set = selectedSetState != null ? selectedSetState.get() : null;

                // Membership uses the set's contains on the project object; a null set or a null
                // view model counts as not selected. Example: selected true picks the first
                // overlay foreground and the first bookmark icon; false picks the second of each.
                selected = set != null ? set.contains(data) : false;

                if ((flags & 0x35) != 0) {
                    flags |= selected ? (long) 640 : (long) 320;
                }

                drawable = AppCompatResources.getDrawable(overlayView.getContext(),
                        selected ? R.drawable.recent_funding_soon_item_thumbnail_foreground_icon : R.drawable.recent_funding_soon_item_thumbnail_foreground_icon_2);

                if (selected) {
                    drawable1 = AppCompatResources.getDrawable(thumbnailIcon.getContext(),
                            R.drawable.recent_funding_soon_item_bookmark_drawable_icon);
                } else {
                    drawable1 = AppCompatResources.getDrawable(thumbnailIcon.getContext(),
                            R.drawable.recent_funding_soon_item_bookmark_drawable_icon_2);
                }
            }

            if ((flags & 0x32l) != 0) {
                StateFlow<Boolean> favoriteState = viewModel != null ? viewModel.getComposeEnabled() : null;

                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, favoriteState);

                // safeUnbox maps a missing flow or a null value to false, which hides the
                // thumbnail icon.
                isFavorite = ViewDataBinding.safeUnbox(favoriteState != null ? favoriteState.getValue() : null);
            }
        }

        if ((flags & 0x400L) != 0) {
            _favYoutubeId = data != null ? data.getYoutubeId() : null;

            // The YouTube id is formatted into a string resource to give the image source used
            // when the thumbnail URL is null.
            _favYoutubeId = this.imageView.getResources().getString(R.string.recent_project_item_fav_youtube_id_text, _favYoutubeId);
        }

        if ((flags & 0x24l) != 0) {
            // Example: a present thumbnail URL is used as it is; a null thumbnail gives the
            // formatted YouTube-id string.
            _imageUrl = hasImage ? _thumbnailUrl : _favYoutubeId;
        }

        if ((flags & 0x20l) != 0) {
            // The corner radius and the click listeners never change, so they are applied only on
            // full invalidation.
            ViewExtensionsKt.setCornerRadiusDp(this.imageView, 8);
            ViewExtensionsKt.setTraceClick(this.overlayView, this.secondaryClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.cardView, this.primaryClickListener, null, null);
        }

        if ((flags & 0x24l) != 0) {
            ViewExtensionsKt.loadImageWithOptions(this.imageView, _imageUrl,
                    0, 0, null, false, 0.0f, 0.0f, false, false);

            TextViewBindingAdapter.setText(this.titleText, _title);
        }

        if ((flags & 0x35l) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.thumbnailIcon, drawable1);

            // View.setForeground needs API 23, so on older builds the overlay gets no selection
            // foreground while the bookmark icon still updates.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.overlayView.setForeground(drawable);
            }
        }

        if ((flags & 0x32l) != 0) {
            VisibilityBindingAdapter.setVisible(this.thumbnailIcon, isFavorite);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits; 0x20 lies in every data mask, so nothing is skipped.
            mDirtyFlags = 0x20;
        }

        requestRebind();
    }
}
