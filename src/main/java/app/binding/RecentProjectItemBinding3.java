/*
 * Binds a recent-project item view to a RecentFundingModel, a list position and a
 * RecentProjectDialogViewModel. Each setter stores its value, sets a dirty bit and requests a
 * rebind. Observed sources set their own bits through onFieldChange: the model's wish flow and the
 * view model's selected set, page text and compose flag. executeBindings takes and clears the
 * bits, recomputes only the values whose inputs changed and writes them to the views. A click on
 * the root either toggles the item or tracks the card, depending on the compose flag at click
 * time.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.recent.RecentFundingModel;
import com.lornera.wadiz.network.dto.funding.FundingDto;
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Set;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class RecentProjectItemBinding3 extends RecentProjectItemBindingBase implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = null;

	/**
	 * Dirty bits are 1 wish flow, 2 selected set, 4 page text, 8 compose flag, 16 funding model,
	 * 32 position, 64 view model and 128 full invalidation. Each mask in executeBindings is an OR
	 * of these; for example, 0x91 is 128 + 16 + 1.
	 */
	private long mDirtyFlags = -1L;
	private final ConstraintLayout constraintRoot;

	private final AppCompatImageView imageView;

	private final AppCompatTextView labelView;

	private final View.OnClickListener clickListener;

	public RecentProjectItemBinding3(DataBindingComponent bindingComponent, View root) {
		// No ID map is passed, so mapBindings finds all ten views by their binding tags, which the
		// constructor then clears.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private RecentProjectItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 4 is the count of observed-field slots. It matches slots 0 to 3 used by the
		// registrations in executeBindings and the cases in onFieldChange.
		super(bindingComponent, root, 4
			, (CardView) bindings[1]
			, (AppCompatImageView) bindings[2]
			, (AppCompatImageView) bindings[4]
			, (AppCompatTextView) bindings[8]
			, (AppCompatTextView) bindings[7]
			, (AppCompatTextView) bindings[9]
			, (AppCompatTextView) bindings[6]
		);
		rootView.setTag(null);
		cardView.setTag(null);
		likeButton.setTag(null);
		// Views 0, 3 and 5 have no field in the base class, so they are kept here; the base class
		// gets the other seven.
		constraintRoot = (ConstraintLayout) bindings[0];
		constraintRoot.setTag(null);
		imageView = (AppCompatImageView) bindings[3];
		imageView.setTag(null);
		labelView = (AppCompatTextView) bindings[5];
		labelView.setTag(null);
		rateTextView.setTag(null);
		nickNameView.setTag(null);
		titleView.setTag(null);
		deadlineView.setTag(null);
		setRootTag(root);
		clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 128 is in every mask that executeBindings checks, so the next rebind refreshes
			// all views and reattaches the click listener.
			mDirtyFlags = 128L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Ids 43, 69 and 106 select the funding model, the position and the view model; any other
		// id returns false.
		if (43 == variableId) {
			setFundingModel((RecentFundingModel) variable);
		}
		else if (69 == variableId) {
			setPosition((java.lang.Integer) variable);
		}
		else if (106 == variableId) {
			setViewModel((RecentProjectDialogViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setFundingModel(RecentFundingModel FundingModel) {
		this.fundingModel = FundingModel;
		synchronized(this) {
			mDirtyFlags |= 16L;
		}
		notifyPropertyChanged(43);
		super.requestRebind();
	}
	/**
	 * Bit 32 is in none of the executeBindings masks, so a new position updates no view. The
	 * position is read only when the root is clicked.
	 */
	public void setPosition(Integer Position) {
		this.position = Position;
		synchronized(this) {
			mDirtyFlags |= 32L;
		}
		notifyPropertyChanged(69);
		super.requestRebind();
	}
	public void setViewModel(RecentProjectDialogViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 64L;
		}
		notifyPropertyChanged(106);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given when registering: 0 is the wish flow, 1 the selected set,
		// 2 the view model's page text and 3 the compose flag. Returning true marks the binding
		// dirty, so a rebind follows.
		switch (localFieldId) {
			case 0 :
				return onChangeWishFlow((StateFlow<java.lang.Boolean>) object, fieldId);
			case 1 :
				return onChangeLikedSet((ObservableField<Set<java.lang.Object>>) object, fieldId);
			case 2 :
				return onChangeFundingText((MutableLiveData<java.lang.String>) object, fieldId);
			case 3 :
				return onChangeOpenFlag((StateFlow<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeWishFlow(StateFlow<java.lang.Boolean> StateFlow, int fieldId) {
		// Only fieldId 0 sets the bit and reports a change; any other id is ignored.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeLikedSet(ObservableField<Set<java.lang.Object>> StateFlow, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeFundingText(MutableLiveData<java.lang.String> LiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeOpenFlag(StateFlow<java.lang.Boolean> StateFlow, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// All three variables are read at click time, so the most recently set values are the ones
		// used.
		RecentProjectDialogViewModel viewModel = this.viewModel;
		RecentFundingModel fundingModel = this.fundingModel;
		java.lang.Integer position = this.position;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;

		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			StateFlow<java.lang.Boolean> composeEnabled = viewModel.getComposeEnabled();
			// With no view model or no compose flag, the click is ignored.
			if (composeEnabled != null) {
				// in compose mode a click toggles the item, otherwise it opens the project
				if (composeEnabled.getValue().booleanValue()) {
					viewModel.toggleItem(fundingModel);
				} else {
					viewModel.trackFundingCard(fundingModel, position);
				}
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Bits are taken and cleared under the lock, so a change that arrives during this pass
		// sets fresh bits for the next one.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		RecentFundingModel fundingModel = this.fundingModel;
		java.lang.String rateTextViewAndroidStringRateText = null;
		RecentProjectDialogViewModel viewModel = this.viewModel;
		java.lang.String textViewAndroidStringRateTextRateText = null;
		java.lang.String fundingDtoNickName = null;
		boolean safeUnboxFundingDtoCloseDeadLine = false;
		java.lang.String fundingDtoTitle = null;
		java.lang.String fundingDtoPhotoUrl = null;
		boolean safeUnboxFundingDtoAdvertisement = false;
		java.lang.String flagShare = null;
		boolean flagOpenValue = false;
		StateFlow<java.lang.Boolean> wishFlowFlow = null;
		java.lang.Boolean flagValue = null;
		boolean flagValueJavaLangBoolean = false;
		FundingDto fundingDto = null;
		Drawable javaLangBooleanBackgroundAndroidGraphicsDrawableDrawableAndroidGraphicsDrawableDrawableBackgroundCurrent = null;
		ObservableField<Set<java.lang.Object>> selectedSetState = null;
		Drawable javaLangBooleanContentLikedImageViewGetContextGetDrawableContentHeartImageViewGetContextGetDrawableContentLikedOff = null;
		boolean safeUnboxFlagLiked = false;
		java.lang.Boolean flagOpenOpen = null;
		boolean flagOpenOpen2 = false;
		Set<java.lang.Object> selectedSetStateGet = null;
		LiveData fundingText = null;
		StateFlow<java.lang.Boolean> composeEnabled = null;

		if ((dirtyFlags & 0xd3L) != 0) {
			// Mask 0x90 (funding model or full) refreshes the text, image and visibility inputs.
			if ((dirtyFlags & 0x90L) != 0) {
				if(fundingModel != null) {
					// read fundingModel.funding
					fundingDto = fundingModel.getFunding();
				}


				// If the model or its funding is null, the strings stay null and both flags stay
				// false, and the views receive those values.
				if(fundingDto != null) {
					// read fundingModel.funding.nickName
					fundingDtoNickName = fundingDto.getNickName();
					// read fundingModel.funding.closeDeadLine
					safeUnboxFundingDtoCloseDeadLine = fundingDto.isCloseDeadLine();
					// read fundingModel.funding.title
					fundingDtoTitle = fundingDto.getTitle();
					// read fundingModel.funding.photoUrl
					fundingDtoPhotoUrl = fundingDto.getPhotoUrl();
					// read fundingModel.funding.advertisement
					safeUnboxFundingDtoAdvertisement = fundingDto.getAdvertisement();
					// read fundingModel.funding.rateText
					textViewAndroidStringRateTextRateText = fundingDto.getRateText();
				}


				rateTextViewAndroidStringRateText = rateTextView.getResources().getString(R.string.recent_project_item_rate_text_view_string_text, textViewAndroidStringRateTextRateText);
			}
			if ((dirtyFlags & 0x91L) != 0) {
				if(fundingModel != null) {
					// read fundingModel.isWishFlow()
					wishFlowFlow = fundingModel.isWishFlow();
				}
				// Re-registers slot 0 so that changes to the current model's wish flow reach
				// onChangeWishFlow; passing null drops the old registration.
				ViewDataBindingKtx.updateStateFlowRegistration(this, 0, wishFlowFlow);


				if(wishFlowFlow != null) {
					// read fundingModel.isWishFlow().value
					flagValue = wishFlowFlow.getValue();
				}


				// read safeUnbox(fundingModel.isWishFlow().value)
				flagValueJavaLangBoolean = ViewDataBinding.safeUnbox(flagValue);
			}
		}
		if ((dirtyFlags & 0xdeL) != 0) {
			if ((dirtyFlags & 0xd2L) != 0) {
				if(viewModel != null) {
					// read viewModel.selectedSetState
					selectedSetState = viewModel.getSelectedSetState();
				}
				// Slot 1 watches the selected set. Membership is recomputed whenever the set, the
				// view model or the funding model changes.
				updateRegistration(1, selectedSetState);


				if(selectedSetState != null) {
					// read viewModel.selectedSetState.get()
					selectedSetStateGet = selectedSetState.get();
				}


				// A null set counts as not containing the item, which selects the second drawable
				// of each pair below.
				if(selectedSetStateGet != null) {
					// whether this item is in the selected set
					safeUnboxFlagLiked = selectedSetStateGet.contains(fundingModel);
				}
				if((dirtyFlags & 0xd2L) != 0) {
					if(safeUnboxFlagLiked) {
							dirtyFlags |= 0x800L;
							dirtyFlags |= 0x200L;
					}
					else {
							dirtyFlags |= 0x400L;
							dirtyFlags |= 0x100L;
					}
				}


				// Both drawables come from the same membership test; an item in the set gets the
				// drawables without the _2 suffix.
				javaLangBooleanBackgroundAndroidGraphicsDrawableDrawableAndroidGraphicsDrawableDrawableBackgroundCurrent = AppCompatResources.getDrawable(cardView.getContext(), safeUnboxFlagLiked ? R.drawable.recent_funding_soon_item_thumbnail_foreground_icon : R.drawable.recent_funding_soon_item_thumbnail_foreground_icon_2);
				javaLangBooleanContentLikedImageViewGetContextGetDrawableContentHeartImageViewGetContextGetDrawableContentLikedOff = AppCompatResources.getDrawable(imageView.getContext(), safeUnboxFlagLiked ? R.drawable.recent_funding_soon_item_bookmark_drawable_icon : R.drawable.recent_funding_soon_item_bookmark_drawable_icon_2);
			}
			if ((dirtyFlags & 0xc4L) != 0) {
				if(viewModel != null) {
					// read viewModel.pageText
					fundingText = viewModel.getPageText();
				}
				// Slot 2 observes the view model's page text LiveData, and its value feeds
				// setAspectRatio on the root.
				updateLiveDataRegistration(2, fundingText);


				if(fundingText != null) {
					// read viewModel.pageText.value
					flagShare = (java.lang.String) fundingText.getValue();
				}
			}
			// Slot 3 observes the compose flag. A null flag unboxes to false, which makes
			// flagOpenValue true and flagOpenOpen2 false.
			if ((dirtyFlags & 0xc8L) != 0) {
				if(viewModel != null) {
					// read viewModel.composeEnabled
					composeEnabled = viewModel.getComposeEnabled();
				}
				ViewDataBindingKtx.updateStateFlowRegistration(this, 3, composeEnabled);


				if(composeEnabled != null) {
					// read viewModel.composeEnabled.value
					flagOpenOpen = composeEnabled.getValue();
				}


				// read safeUnbox(viewModel.composeEnabled.value)
				flagOpenOpen2 = ViewDataBinding.safeUnbox(flagOpenOpen);

				// read safeUnbox(!viewModel.composeEnabled.value)
				flagOpenValue = ViewDataBinding.safeUnbox(!flagOpenOpen2);
			}
		}
		if ((dirtyFlags & 0xc4L) != 0) {
			ViewExtensionsKt.setAspectRatio(this.rootView, flagShare);
		}
		if ((dirtyFlags & 0xd2L) != 0) {
			// View.setForeground is only available from API 23
			if(ViewDataBinding.getBuildSdkInt() >= 23) {
				cardView.setForeground(javaLangBooleanBackgroundAndroidGraphicsDrawableDrawableAndroidGraphicsDrawableDrawableBackgroundCurrent);
			}


			ImageViewBindingAdapter.setImageDrawable(this.imageView, javaLangBooleanContentLikedImageViewGetContextGetDrawableContentHeartImageViewGetContextGetDrawableContentLikedOff);
		}
		if ((dirtyFlags & 0x90L) != 0) {
			// Runs on a funding model change or a full invalidation, so a new model refreshes the
			// image, the texts and both visibility flags together.
			ViewExtensionsKt.loadImageWithOptions(this.rootView, fundingDtoPhotoUrl, 0, 0, null, false, 0.0f, 0.0f, false, false);


			VisibilityBindingAdapter.setVisible(this.labelView, safeUnboxFundingDtoAdvertisement);


			TextViewBindingAdapter.setText(this.rateTextView, rateTextViewAndroidStringRateText);


			TextViewBindingAdapter.setText(this.nickNameView, fundingDtoNickName);


			TextViewBindingAdapter.setText(this.titleView, fundingDtoTitle);


			VisibilityBindingAdapter.setVisible(this.deadlineView, safeUnboxFundingDtoCloseDeadLine);
		}
		if ((dirtyFlags & 0x91L) != 0) {
			// The wish icon state follows the model's wish flow. It is refreshed on bit 1 from the
			// flow or on bit 16 from a new model.
			ViewExtensionsKt.setWishIconState(this.likeButton, flagValueJavaLangBoolean);
		}
		if ((dirtyFlags & 0xc8L) != 0) {
			// The like button and the bookmark image always get opposite visibility values from
			// the compose flag.
			VisibilityBindingAdapter.setVisible(this.likeButton, flagOpenValue);


			VisibilityBindingAdapter.setVisible(this.imageView, flagOpenOpen2);
		}
		if ((dirtyFlags & 0x80L) != 0) {
			// Only a full invalidation attaches the listener. It reads the variables when clicked,
			// so later setter calls need not reattach it.
			ViewExtensionsKt.setTraceClick(this.constraintRoot, this.clickListener, null, null);
		}
	}
}
