/*
 * Binds a VideoRecommendBottomSheetViewModel to a sheet with a title, a description text, a price
 * text, an action button and a recommendation list. Three view-model sources are observed: the
 * ObservableBoolean from getLoginState (slot 0, bit 0x1), a StateFlow list (slot 1, bit 0x2) and a
 * LiveData countdown (slot 2, bit 0x4). setViewModel sets 0x8, and the constructor's invalidateAll
 * sets 0x10. executeBindings recomputes only the values whose bits are set and then pushes each
 * one to its view. The action button and the title each get a click callback and a trace callback,
 * and all four call trackEvent on the view model with fixed labels.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse;
import com.lornera.wadiz.view.video.dialog.VideoRecommendBottomSheetViewModel;

import kotlinx.coroutines.flow.StateFlow;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class VideoRecommendBottomSheetBindingImpl extends VideoRecommendBottomSheetBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {
    // Views the base class holds under other names.
    private final AppCompatTextView videoListDescription = descriptionText;
    private final AppCompatTextView videoPriceDescription = priceText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This view has an id but no expression, so mapBindings finds it by id and puts it in slot
        // 6.
        sViewsWithIds.put(R.id.wadizTextIcon, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Trace listeners report to _internalCallbackOnTraceClick and click listeners to
     * _internalCallbackOnClick, where the source id picks the branch.
     */
    @Nullable
    private final TraceClickListener mWebTraceListener;
    @Nullable
    private final TraceClickListener mCloseTraceListener;
    @Nullable
    private final View.OnClickListener mWebClickListener;
    @Nullable
    private final View.OnClickListener mDismissListener;

    public VideoRecommendBottomSheetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots, 0 to 6, with slot 0 the root ConstraintLayout kept below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoRecommendBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves the observed-field slots that onFieldChange handles as localFieldId 0, 1
        // and 2.
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[3]
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recommendList.setTag(null);
        this.titleText.setTag(null);
        this.videoListDescription.setTag(null);
        this.videoPriceDescription.setTag(null);
        setRootTag(root);
        // Source ids: 1 is the web trace and 2 the web click, both on the action button; 3 is the
        // close trace and 4 the dismiss click, both on the title. No id is repeated across the two
        // callback kinds.
        mCloseTraceListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 3);
        mWebTraceListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 1);
        mDismissListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);
        mWebClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial bit and is part of every mask in executeBindings, so one
                // pass fills every view and attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 102, the view model, is accepted; any other id returns false.
        if (102 == variableId) {
            setViewModel((VideoRecommendBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoRecommendBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 login-state boolean, 1 video-list StateFlow,
        // 2 countdown LiveData. The generic casts are unchecked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibleFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelVideoList((StateFlow<List<VideoYoutubeDataResponse>>) object, fieldId);
            case 2 :
                return onChangeViewModelCount((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibleFlag(ObservableBoolean ViewModelVisibleFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVideoList(StateFlow<List<VideoYoutubeDataResponse>> ViewModelVideoList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCount(LiveData<Integer> ViewModelCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoRecommendBottomSheetViewModel viewModel = mViewModel;
        boolean viewModelVisibleFlagGet = false;
        List<VideoYoutubeDataResponse> viewModelVideoListValue = null;
        String videoListDescriptionText = null;
        String videoPriceDescriptionText = null;

        // 0x1f covers all five bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is the visibility bit 0x1, the view-model bit 0x8 and the initial bit 0x10. For
            // example, a countdown tick sets only 0x4, and 0x4 & 0x19 is 0, so the login state is
            // not read again.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean visibleFlag = null;
                if (viewModel != null) {
                    // The visibility flag comes from getLoginState. A null view model leaves it
                    // false, which hides the description.
                    visibleFlag = viewModel.getLoginState();
                }
                updateRegistration(0, visibleFlag);
                if (visibleFlag != null) {
                    viewModelVisibleFlagGet = visibleFlag.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                StateFlow<List<VideoYoutubeDataResponse>> viewModelVideoList = null;
                if (viewModel != null) {
                    viewModelVideoList = viewModel.getVideoList();
                }
                // Slot 1 follows the current StateFlow, so emissions reach
                // onChangeViewModelVideoList and set 0x2.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelVideoList);
                if (viewModelVideoList != null) {
                    viewModelVideoListValue = viewModelVideoList.getValue();
                }
            }
            // 0x18 holds only the view-model and initial bits. The nickname is not observed, so it
            // is read again only when a view model is set.
            if ((dirtyFlags & 0x18L) != 0) {
                String viewModelNickName = null;
                if (viewModel != null) {
                    viewModelNickName = viewModel.getNickName();
                }
                videoListDescriptionText = videoListDescription.getResources().getString(R.string.video_recommend_bottom_sheet_video_list_description_text, viewModelNickName);
            }
            // 0x1c is the countdown, view-model and initial bits. A null or unset LiveData gives a
            // null value, which is placed in the price format string as is.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Integer> viewModelCount = null;
                if (viewModel != null) {
                    viewModelCount = viewModel.getCountdown();
                }
                updateLiveDataRegistration(2, viewModelCount);
                Integer viewModelCountValue = null;
                if (viewModelCount != null) {
                    viewModelCountValue = viewModelCount.getValue();
                }
                videoPriceDescriptionText = videoPriceDescription.getResources().getString(R.string.video_recommend_bottom_sheet_video_price_description_text, viewModelCountValue);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners are attached once, on the initial bit: the web pair on the action
            // button and the dismiss and close pair on the title.
            ViewExtensionsKt.setTraceClick(this.actionButton, this.mWebClickListener, this.mWebTraceListener, null);
            ViewExtensionsKt.setTraceClick(this.titleText, this.mDismissListener, this.mCloseTraceListener, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The list is refreshed when the list, the view model or the initial bit is set; a
            // null list is passed on as is.
            ProjectListBindingAdapter.setItems(this.recommendList, viewModelVideoListValue, false, false);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.videoListDescription, videoListDescriptionText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The description is shown only while the login-state flag is true; its text is
            // updated separately under 0x18.
            VisibilityBindingAdapter.setVisible(this.videoListDescription, viewModelVisibleFlagGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.videoPriceDescription, videoPriceDescriptionText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Click ids 2 and 4 both send "DISMISS_DIALOG" with different second arguments. Nothing is
        // tracked when no view model is bound.
        switch(sourceId) {
            case 2: {
                VideoRecommendBottomSheetViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.trackEvent("DISMISS_DIALOG", "/web/video/main");
                }
                break;
            }
            case 4: {
                VideoRecommendBottomSheetViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.trackEvent("DISMISS_DIALOG", "WITH_DISMISS");
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnTraceClick(int sourceId , View view) {
        // Trace ids 1 and 3 call the one-argument trackEvent with a fixed label each, and only
        // when a view model is bound.
        switch(sourceId) {
            case 1: {
                VideoRecommendBottomSheetViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.trackEvent("비디오(홈) 바로가기");
                }
                break;
            }
            case 3: {
                VideoRecommendBottomSheetViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.trackEvent("닫기");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibleFlag
        flag 1 (0x2L): viewModel.videoList
        flag 2 (0x4L): viewModel.count
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
