/*
 * Binds one card in a recent-projects list. A funding model supplies the thumbnail, title,
 * category, status text and a notification flag, and a dialog view model supplies a selection set
 * and a compose-enabled flag. Those three observables sit in local fields 0 to 2, and each setter
 * or change callback sets a dirty bit and requests a rebind. executeBindings recomputes only the
 * groups whose masks are hit. A root click goes to _internalCallbackOnClick, which toggles
 * selection in compose mode and tracks the card otherwise.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.recent.RecentFundingSoonModel;
import com.lornera.wadiz.network.dto.home.BaseProductDto;
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel;

import app.home.banner.RecentlyViewedModel;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Set;

public class RecentFundingSoonItemBinding extends RecentProjectDialogBinding5 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, mapBindings locates all eight bound views through their tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final AppCompatImageView bookmarkIcon;

  @NonNull
  private final AppCompatTextView statusText2;

  @NonNull
  private final View.OnClickListener clickListener;

  /**
   * Bits: 0x1 notification flow, 0x2 selection set, 0x4 compose flag, 0x8 funding model, 0x10
   * position, 0x20 view model, 0x40 full refresh. Higher bits are set during a pass to record
   * branch outcomes.
   */
  private long dirtyFlags = -1L;

  public RecentFundingSoonItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RecentFundingSoonItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local observable slots, matching the onFieldChange ids 0 to 2.
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.closeButton.setTag(null);
    this.thumbnailImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bookmarkIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.bookmarkIcon.setTag(null);
    this.statusText2 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.statusText2.setTag(null);
    this.titleText.setTag(null);
    this.dateText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    // This is called after clickListener is created because the 0x40 pass it schedules attaches
    // that listener to the root layout.
    invalidateAll();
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
      setRecentFundingSoon((com.lornera.wadiz.model.recent.RecentFundingSoonModel) variable);
    }
    else if (69 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (106 == variableId) {
      setViewModel((com.lornera.wadiz.view.recent.RecentProjectDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRecentFundingSoon(
      @Nullable RecentFundingSoonModel RecentFundingSoon) {
    this.fundingModel = RecentFundingSoon;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  public void setPosition(@Nullable Integer position) {
    this.position = position;
    synchronized(this) {
      // Only the click handler reads position, so no view update is keyed to bit 0x10.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }

  public void setViewModel(@Nullable RecentProjectDialogViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 falls inside every mask in executeBindings, so the scheduled pass refreshes every
      // view and runs the one-time setup.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case matches the slot used at registration: 0 for the model's flow, 1 for the selection
    // set and 2 for the compose flag.
    switch (localFieldId) {
      case 0 :
        return onNotificationFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onFavoriteIdsChanged((androidx.databinding.ObservableField<java.util.Set<java.lang.Object>>) object, fieldId);
      case 2 :
        return onBookmarkedChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onNotificationFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> NotificationFlow, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onFavoriteIdsChanged(androidx.databinding.ObservableField<java.util.Set<java.lang.Object>> FavoriteIds, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    return true;
  }
  private boolean onBookmarkedChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> Bookmarked, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    return true;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.lornera.wadiz.view.recent.RecentProjectDialogViewModel viewModel = this.viewModel;
    com.lornera.wadiz.model.recent.RecentFundingSoonModel fundingModel = this.fundingModel;
    java.lang.Integer position = this.position;
    // A click needs both the view model and its compose-enabled flow, and does nothing if either
    // is null. In compose mode the card's model is toggled in the selection; otherwise the card is
    // tracked with its model and position.
    if (viewModel != null) {
      StateFlow<Boolean> viewModelGetComposeEnabled = viewModel.getComposeEnabled();
      if (viewModelGetComposeEnabled != null) {
        if (viewModelGetComposeEnabled.getValue().booleanValue()) {
          viewModel.toggleItem(fundingModel);
        }
        else {
          viewModel.trackFundingSoonCard(fundingModel, position);
        }
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.lornera.wadiz.model.recent.RecentFundingSoonModel fundingModel = this.fundingModel;
    com.lornera.wadiz.view.recent.RecentProjectDialogViewModel viewModel = this.viewModel;
    boolean isWished = false;
    boolean modelIsStore = false;
    int modelHasParticipantsColor = 0;
    java.lang.String modelHasParticipantsText = null;
    java.lang.String title = null;
    java.lang.String thumbnail = null;
    java.lang.String categoryName = null;
    java.lang.String modelTitleText = null;

    // 0x6b is the outer test. Inside it, 0x49 guards the notification flag and 0x48 guards the
    // model fields.
    if ((dirtyFlags & 0x6bL) != 0) {
      if ((dirtyFlags & 0x49L) != 0) {
        // The model's own flow is registered at slot 0, so a new funding model swaps the observed
        // flag. A null model, flow or value gives isWished false.
        MutableStateFlow<Boolean> NotificationFlow = (fundingModel != null) ? (fundingModel.isNotificationFlow()) : (null);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, NotificationFlow);
        isWished = safeUnbox((NotificationFlow != null) ? (NotificationFlow.getValue()) : (null));
      }

      long modelFlags = dirtyFlags & 0x48L;
      if (modelFlags != 0) {
        // With a null model every derived value keeps its default: no participants, no status
        // text, not a store and no campaign fields.
        RecentlyViewedModel model = (fundingModel != null) ? (fundingModel.getModel()) : (null);
        boolean modelHasParticipants = false;
        BaseProductDto campaign = null;
        if (model != null) {
          modelHasParticipants = model.getHasParticipants();
          modelTitleText = model.getStatusText();
          campaign = model.getCampaign();
          modelIsStore = model.isStore();
        }
        if (modelFlags != 0) {
          // 5120 is 0x1400 and 2560 is 0xA00, the branch bits for having or lacking participants.
          dirtyFlags |= modelHasParticipants ? 5120L : 2560L;
        }
        // Participants decide both the color and the text of statusText2, each drawn from
        // resources through that view.
        modelHasParticipantsColor = ((modelHasParticipants) ? (getColorFromResource(statusText2, R.color.my_page_sub_menu_item_text2_color)) : (getColorFromResource(statusText2, R.color.follow_button_button_text_color_2)));
        modelHasParticipantsText = ((modelHasParticipants) ? (statusText2.getResources().getString(R.string.recent_funding_soon_item_model_has_participants_text)) : (statusText2.getResources().getString(R.string.recent_funding_soon_item_model_has_participants_text_2)));
        if (campaign != null) {
          title = campaign.getTitle();
          thumbnail = campaign.getThumbnail();
          categoryName = campaign.getCategoryName();
        }
      }
    }

    Drawable thumbnailForeground = null;
    Drawable bookmarkDrawable = null;
    boolean viewModelGetComposeEnabledValue = false;
    boolean viewModelGetComposeEnabledValueNot = false;
    if ((dirtyFlags & 0x6eL) != 0) {
      // The selection check uses fundingModel as the set key, so this mask holds bit 0x8 as well
      // as the view model and set bits.
      long favoriteFlags = dirtyFlags & 0x6aL;
      if (favoriteFlags != 0) {
        androidx.databinding.ObservableField<Set<Object>> FavoriteIds = (viewModel != null) ? (viewModel.getSelectedSetState()) : (null);
        updateRegistration(1, FavoriteIds);
        Set<Object> favoriteIdsGet = (FavoriteIds != null) ? (FavoriteIds.get()) : (null);
        // A null view model or a null set counts as not selected.
        boolean FavoriteIdsGetJavaUtilSetIsContainedFundingModel = (favoriteIdsGet != null) ? (favoriteIdsGet.contains(fundingModel)) : (false);
        if (favoriteFlags != 0) {
          dirtyFlags |= FavoriteIdsGetJavaUtilSetIsContainedFundingModel ? 16640L : 8320L;
        }
        // Selection picks between two drawables for the thumbnail foreground and two for the
        // bookmark icon.
        thumbnailForeground = AppCompatResources.getDrawable(thumbnailImage.getContext(), FavoriteIdsGetJavaUtilSetIsContainedFundingModel ? R.drawable.recent_funding_soon_item_thumbnail_foreground_icon : R.drawable.recent_funding_soon_item_thumbnail_foreground_icon_2);
        bookmarkDrawable = AppCompatResources.getDrawable(bookmarkIcon.getContext(), FavoriteIdsGetJavaUtilSetIsContainedFundingModel ? R.drawable.recent_funding_soon_item_bookmark_drawable_icon : R.drawable.recent_funding_soon_item_bookmark_drawable_icon_2);
      }
      // For example, setViewModel leaves the flags at 0x20, and 0x20 & 0x64 is nonzero, so the
      // compose flow is re-registered at slot 2 and read. Masks 0x48 and 0x49 miss, so the
      // model-driven views are left alone.
      if ((dirtyFlags & 0x64L) != 0) {
        StateFlow<Boolean> viewModelGetComposeEnabled = (viewModel != null) ? (viewModel.getComposeEnabled()) : (null);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelGetComposeEnabled);
        viewModelGetComposeEnabledValue = safeUnbox((viewModelGetComposeEnabled != null) ? (viewModelGetComposeEnabled.getValue()) : (null));
        viewModelGetComposeEnabledValueNot = safeUnbox(Boolean.valueOf(!viewModelGetComposeEnabledValue));
      }
    }

    if ((dirtyFlags & 0x64L) != 0) {
      // closeButton gets the negated compose flag and bookmarkIcon gets the flag itself, so the
      // two always receive opposite values.
      VisibilityBindingAdapter.setVisibility(this.closeButton, viewModelGetComposeEnabledValueNot);
      VisibilityBindingAdapter.setVisibility(this.bookmarkIcon, viewModelGetComposeEnabledValue);
    }
    if ((dirtyFlags & 0x49L) != 0) {
      // The notification flag drives the wish icon drawn on closeButton.
      ViewExtensionsKt.setWishIcon(this.closeButton, isWished, "COMING_SOON");
    }
    // Only a full refresh sets the 8 dp thumbnail corners and attaches the click listener, since
    // neither depends on data.
    if ((dirtyFlags & 0x40L) != 0) {
      ViewExtensionsKt.setCornerRadiusDp(this.thumbnailImage, 8);
      ViewExtensionsKt.setTraceClick(this.rootLayout, this.clickListener, null, null);
    }
    if ((dirtyFlags & 0x6aL) != 0) {
      // setForeground is only available from API 23
      if (getBuildSdkInt() >= 23) {
        thumbnailImage.setForeground(thumbnailForeground);
      }
      ImageViewBindingAdapter.setImageDrawable(this.bookmarkIcon, bookmarkDrawable);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      // thumbnail is null when the model or its campaign is null.
      ViewExtensionsKt.loadImageWithOptions(this.thumbnailImage, thumbnail, 0, 0, null, false, 0F, 0F, false, false);
      this.statusText2.setTextColor(modelHasParticipantsColor);
      // statusText2 visibility follows isStore. titleText receives the model's status text,
      // dateText the category name and statusText the campaign title.
      VisibilityBindingAdapter.setVisibility(this.statusText2, modelIsStore);
      TextViewBindingAdapter.setText(this.statusText2, modelHasParticipantsText);
      TextViewBindingAdapter.setText(this.titleText, modelTitleText);
      TextViewBindingAdapter.setText(this.dateText, categoryName);
      TextViewBindingAdapter.setText(this.statusText, title);
    }
  }
}
