/*
 * Binds one recently viewed project row: thumbnail, title, subtitle, category, a participants
 * status label and an icon, plus a selection state read from a dialog view model. Setting the
 * project or view model, or a change in the view model's selected-set field or compose-enabled
 * flow, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then recomputes only the
 * values whose bits are set. The selected set decides the icon drawable and the thumbnail
 * foreground. The compose-enabled flag decides the icon's visibility, and whether a row click
 * toggles selection or forwards the item to the recent use case.
 */
package app.binding;

import android.content.Context;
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

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.model.recent.RecentProjectModel;
import com.lornera.wadiz.network.dto.home.BaseProductDto;
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel;

import java.util.Set;

import app.home.banner.RecentlyViewedModel;
import kotlinx.coroutines.flow.StateFlow;
import home.usecase.HomeRecentUseCase;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RecentProjectItemBinding4
        extends RecentProjectBindingBase
        implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {
    // Views the base class holds under other names.
    private final com.google.android.material.imageview.ShapeableImageView thumbnailImage = thumbnail;
    /**
     * These initializers run after the super constructor returns, so they read views the base
     * class has already stored.
     */
    private final androidx.appcompat.widget.AppCompatTextView subtitleText = descriptionText;
    private final androidx.appcompat.widget.AppCompatTextView categoryText = super.statusText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatImageView favoriteIcon;
    /**
     * Hides the base class's field of the same name: plain statusText in this class means
     * bindings[6], while the base's view is reached as categoryText.
     */
    @NonNull
    private final AppCompatTextView statusText;
    @NonNull
    private final View.OnClickListener viewClickListener;
    @NonNull
    private final TraceClickListener traceClickListener;
    /**
     * Bits: 0x1 selected-set field, 0x2 compose-enabled flow, 0x4 project, 0x8 view model, 0x10
     * full rebind. It starts with every bit set until the constructor's invalidateAll leaves only
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public RecentProjectItemBinding4(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }

    private RecentProjectItemBinding4(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                2,
                (ShapeableImageView) bindings[1],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]
        );
        this.thumbnailImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.favoriteIcon = (AppCompatImageView) bindings[2];
        this.favoriteIcon.setTag(null);
        this.statusText = (AppCompatTextView) bindings[6];
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.categoryText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 are passed back to the callbacks below, which do not branch on them.
        this.traceClickListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        this.viewClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. Every mask tested in executeBindings (0x1d, 0x14,
            // 0x1a, 0x10) includes 0x10, so each section runs once.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field ids match the registrations in executeBindings: 0 for the selected-set field
        // and 1 for the compose-enabled flow.
        switch (localFieldId) {
            case 0:
                return this.onSelectedSetsChanged((ObservableField<Set<Object>>) object, fieldId);
            case 1:
                return onLoadingChanged((StateFlow<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RecentProjectModel projectModel = this.projectModel;
        RecentProjectDialogViewModel viewModel = this.viewModel;
        boolean booleanValue = false;
        boolean isStore;
        int statusTextColor;
        String statusLabel;
        String title;
        String thumbnail;
        String subtitle;
        String categoryName;
        long projectFlags;
        // Project-derived values are computed only when the project bit 0x4 or the full-rebind bit
        // 0x10 is set. Otherwise they keep defaults that are never written, because the same 0x14
        // mask guards where they are applied.
        if ((dirtyFlags & 0x1dL) != 0L && (projectFlags = dirtyFlags & 0x14L) != 0L) {
            RecentlyViewedModel model;
            if (projectModel != null) {
                model = projectModel.getModel();
            } else {
                model = null;
            }
            boolean hasParticipants;
            BaseProductDto campaign;
            if (model != null) {
                hasParticipants = model.getHasParticipants();
                subtitle = model.getStatusText();
                campaign = model.getCampaign();
                isStore = model.isStore();
            } else {
                isStore = false;
                hasParticipants = false;
                subtitle = null;
                campaign = null;
            }
            if (projectFlags != 0L) {
                dirtyFlags |= hasParticipants ? 5120L : 2560L;
            }
            // When hasParticipants is true, the color and the label each take the first resource
            // of their pair. With no model, hasParticipants stays false and both take the second.
            statusTextColor = ViewDataBinding.getColorFromResource(statusText, hasParticipants ? R.color.my_page_sub_menu_item_text2_color : R.color.follow_button_button_text_color_2);
            statusLabel = statusText.getResources().getString(hasParticipants ? R.string.recent_funding_soon_item_model_has_participants_text : R.string.recent_funding_soon_item_model_has_participants_text_2);
            if (campaign != null) {
                title = campaign.getTitle();
                thumbnail = campaign.getThumbnail();
                categoryName = campaign.getCategoryName();
            } else {
                title = null;
                thumbnail = null;
                categoryName = null;
            }
        } else {
            statusTextColor = 0;
            isStore = false;
            statusLabel = null;
            title = null;
            subtitle = null;
            thumbnail = null;
            categoryName = null;
        }

        Drawable favoriteDrawable;
        Drawable thumbnailForeground;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // Selection depends on the selected set (0x1), project (0x4), view model (0x8) and
            // full rebind (0x10), but not on the compose bit 0x2. For example, bits 0x2 alone skip
            // this branch and leave both drawables null, and the 0x1d guard then skips applying
            // them too.
            long selectionFlags = dirtyFlags & 0x1dL;
            if (selectionFlags != 0L) {
                ObservableField<Set<Object>> selectedState;
                if (viewModel != null) {
                    selectedState = viewModel.getSelectedSetState();
                } else {
                    selectedState = null;
                }
                // Registering on each pass follows a replaced view model, so the binding watches
                // the current selected-set field as local field 0.
                updateRegistration(0, selectedState);
                Set<Object> selectedSet;
                if (selectedState != null) {
                    selectedSet = selectedState.get();
                } else {
                    selectedSet = null;
                }
                boolean selected;
                if (selectedSet != null) {
                    // Membership is tested with the project model itself, so a row with no project
                    // counts as selected only if the set contains null.
                    selected = selectedSet.contains(projectModel);
                } else {
                    selected = false;
                }
                if (selectionFlags != 0L) {
                    dirtyFlags |= selected ? 320L : 160L;
                }
                // Both drawables flip together: a selected row gets the first resource of each
                // pair, any other row gets the second.
                favoriteDrawable = AppCompatResources.getDrawable(favoriteIcon.getContext(), selected ? R.drawable.recent_funding_soon_item_bookmark_drawable_icon : R.drawable.recent_funding_soon_item_bookmark_drawable_icon_2);
                Context context;
                int foregroundResId;
                if (selected) {
                    context = thumbnailImage.getContext();
                    foregroundResId = R.drawable.recent_funding_soon_item_thumbnail_foreground_icon;
                } else {
                    context = thumbnailImage.getContext();
                    foregroundResId = R.drawable.recent_funding_soon_item_thumbnail_foreground_icon_2;
                }
                thumbnailForeground = AppCompatResources.getDrawable(context, foregroundResId);
            } else {
                thumbnailForeground = null;
                favoriteDrawable = null;
            }
            // The compose flag depends only on bits 0x2, 0x8 and 0x10, so a project change alone
            // does not re-read it.
            if ((dirtyFlags & 0x1aL) != 0L) {
                StateFlow<Boolean> composeEnabled;
                if (viewModel != null) {
                    composeEnabled = viewModel.getComposeEnabled();
                } else {
                    composeEnabled = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, composeEnabled);
                // safeUnbox turns a missing flow or a null value into false.
                booleanValue = ViewDataBinding.safeUnbox(composeEnabled != null ? composeEnabled.getValue() : null);
            }
        } else {
            thumbnailForeground = null;
            favoriteDrawable = null;
        }

        // Only invalidateAll sets 0x10. So the 8 dp thumbnail rounding and the click and trace
        // listeners are set on full rebinds, not on each data change.
        if ((dirtyFlags & 0x10L) != 0L) {
            ViewExtensionsKt.setCornerRadiusDp(thumbnailImage, 8);
            ViewExtensionsKt.setTraceClick(rootLayout, this.viewClickListener, this.traceClickListener, null);
        }

        if ((0x1dL & dirtyFlags) != 0L) {
            // View.setForeground exists only from API 23, so older devices get no foreground
            // overlay.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                thumbnailImage.setForeground(thumbnailForeground);
            }
            ImageViewBindingAdapter.setImageDrawable(favoriteIcon, favoriteDrawable);
        }

        // Runs on the project or full-rebind bit; each text here can be null when the project, its
        // model or its campaign is missing.
        if ((0x14L & dirtyFlags) != 0L) {
            ViewExtensionsKt.loadImageWithOptions(thumbnailImage, thumbnail, 0, 0, null, false, 0.0F, 0.0F, false, false);
            statusText.setTextColor(statusTextColor);
            VisibilityBindingAdapter.setVisible(statusText, isStore);
            TextViewBindingAdapter.setText(statusText, statusLabel);
            TextViewBindingAdapter.setText(subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.categoryText, categoryName);
            TextViewBindingAdapter.setText(titleText, title);
        }

        if ((dirtyFlags & 0x1aL) != 0L) {
            // Icon visibility follows the compose-enabled flag read above, which is false whenever
            // it was not read on this pass.
            VisibilityBindingAdapter.setVisible(favoriteIcon, booleanValue);
        }
    }

    /**
     * Sets bit 0x4 and notifies property id 43, the same id setVariable routes here.
     */
    public void setProject(@Nullable RecentProjectModel project) {
        this.projectModel = project;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(@Nullable RecentProjectDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            setProject((RecentProjectModel) variable);
        } else if (106 == variableId) {
            setViewModel((RecentProjectDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onSelectedSetsChanged(ObservableField<Set<Object>> sets, int fieldId) {
        // fieldId 0 is data binding's whole-value change notice. Any other property id is ignored
        // and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Called for local field 1, the compose-enabled flow; like the handler above, it reacts only
     * to fieldId 0 and sets bit 0x2.
     */
    private boolean onLoadingChanged(StateFlow<Boolean> loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, View view) {
        RecentProjectDialogViewModel viewModel = this.viewModel;
        RecentProjectModel projectModel = this.projectModel;
        // Tracking fires only when both the view model and the project are set; the model passed
        // on may still be null.
        if (viewModel != null && projectModel != null) {
            viewModel.trackRecentCard(projectModel.getModel());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        RecentProjectModel projectVar = this.projectModel;
        RecentProjectDialogViewModel viewModelLocal = this.viewModel;
        if (viewModelLocal != null) {
            StateFlow<Boolean> composeEnabled = viewModelLocal.getComposeEnabled();
            if (composeEnabled != null) {
                // In compose mode, a click toggles the row's selection, even with a null project.
                // Otherwise it forwards the recently viewed entity to the use case, doing nothing
                // if the use case, project or model is missing.
                if (composeEnabled.getValue().booleanValue()) {
                    viewModelLocal.toggleItem(projectVar);
                } else {
                    HomeRecentUseCase recentLocal = viewModelLocal.getRecentUseCase();
                    if (recentLocal != null && projectVar != null) {
                        RecentlyViewedModel model = projectVar.getModel();
                        if (model != null) {
                            recentLocal.onRecentClick(model.getRecentlyViewedEntity());
                        }
                    }
                }
            }
        }
    }
}
