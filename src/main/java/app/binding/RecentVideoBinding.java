/*
 * Shows a list of short-form video entries held in a StateFlow on a video model, and hides and
 * collapses the root while that list is empty. setVideo stores the model and sets bit 0x2, a new
 * value on the registered StateFlow sets 0x1 through onFieldChange, and invalidateAll sets 0x8.
 * executeBindings re-registers the flow in observed slot 0 and reads its current list. From the
 * list size it sets the root's bottom margin, visibility and zero height, and it hands the list to
 * the RecyclerView. The view model is stored without triggering a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.recent.RecentVideoModel;
import com.lornera.wadiz.network.dto.ShortFormDataResponse;
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel;

import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

public class RecentVideoBinding extends RecentVideoDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by id get fixed slots 2 to 4, while slot 0 is the root and slot 1 is the
     * RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressContainer, 2);
        sViewsWithIds.put(R.id.errorText, 3);
        sViewsWithIds.put(R.id.loadingText, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // lock
    private long mDirtyFlags = -1L;

    public RecentVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root, the RecyclerView and the three views from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecentVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; local field 0 is the video's shorts StateFlow.
        // Slots 3, 4 and 2 are the error text, loading text and progress container from the id
        // map.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit, and it lies inside the 0xb mask that executeBindings
            // tests.
            mDirtyFlags = 0x8L;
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
        // Only ids 43 and 106 are accepted; any other id returns false.
        if (43 == variableId) {
            setVideo((RecentVideoModel) variable);
        }
        else if (106 == variableId) {
            setViewModel((RecentProjectDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable RecentVideoModel Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(@Nullable RecentProjectDialogViewModel ViewModel) {
        // No bit is set here, so a new view model causes no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoShortsStateFlow((StateFlow<List<ShortFormDataResponse>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoShortsStateFlow(StateFlow<List<ShortFormDataResponse>> VideoShortsStateFlow, int fieldId) {
        // fieldId 0 means the whole value changed. Setting 0x1 and returning true lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        RecentVideoModel video = mVideo;
        List<ShortFormDataResponse> videoShortsStateFlowGetValue = null;
        boolean videoShortsStateFlowGetValueSizeInt0;
        boolean videoShortsStateFlowGetValueSizeInt01;
        int bottomMarginDp;

        // 0xb combines 0x1 (new flow value), 0x2 (new video) and 0x8 (full rebind).
        if ((dirtyFlags & 0xbL) != 0) {
                StateFlow<List<ShortFormDataResponse>> videoShortsStateFlow = null;
                if (video != null) {
                    // read Video.shortsStateFlow
                    videoShortsStateFlow = video.getShortsStateFlow();
                }
                // Re-registering points slot 0 at the current video's flow, or drops observation
                // when there is none, so a replaced model's flow stops marking this binding dirty.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, videoShortsStateFlow);

                if (videoShortsStateFlow != null) {
                    // read Video.shortsStateFlow.getValue()
                    videoShortsStateFlowGetValue = videoShortsStateFlow.getValue();
                }
                // A null video, a null flow and a null list all count as size 0.
                int videoShortsStateFlowGetValueSize = 0;
                if (videoShortsStateFlowGetValue != null) {
                    // read Video.shortsStateFlow.getValue().size
                    videoShortsStateFlowGetValueSize = videoShortsStateFlowGetValue.size();
                }

                // read Video.shortsStateFlow.getValue().size == 0
                videoShortsStateFlowGetValueSizeInt0 = (videoShortsStateFlowGetValueSize) == (0);
                // read Video.shortsStateFlow.getValue().size > 0
                videoShortsStateFlowGetValueSizeInt01 = (videoShortsStateFlowGetValueSize) > (0);
            // 0x20 and 0x10 record which side of size > 0 was taken, and nothing below reads them.
            // The margin is 8 for a non-empty list and 0 otherwise.
            if((dirtyFlags & 0xbL) != 0) {
                if(videoShortsStateFlowGetValueSizeInt01) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read Video.shortsStateFlow.getValue().size > 0 ? 8 : 0
                bottomMarginDp = (videoShortsStateFlowGetValueSizeInt01) ? (8) : (0);
        }
        else {
            // These defaults are only placeholders, because the view updates below need the same
            // 0xb bits.
            videoShortsStateFlowGetValueSizeInt01 = false;
            bottomMarginDp = 0;
            videoShortsStateFlowGetValueSizeInt0 = false;
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // Example: 3 items give a margin of 8, visible true and height-zero false, while an
            // empty or missing list gives a margin of 0, visible false and height-zero true.
            ViewExtensionsKt.setBottomMarginDp(this.mboundView0, bottomMarginDp);
            // setVisible gets size > 0 and setHeightZero gets size == 0, so exactly one of them is
            // true on every pass.
            VisibilityBindingAdapter.setVisible(this.mboundView0, videoShortsStateFlowGetValueSizeInt01);
            ViewExtensionsKt.setHeightZero(this.mboundView0, videoShortsStateFlowGetValueSizeInt0);
            // The RecyclerView receives the list itself, which is null when there is no video or
            // no flow.
            ProjectListBindingAdapter.setItems(this.recyclerView, videoShortsStateFlowGetValue, true, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Video.shortsStateFlow
        flag 1 (0x2L): Video
        flag 3 (0x8L): null
        flag 4 (0x10L): Video.shortsStateFlow.getValue().size > 0
        flag 5 (0x20L): Video.shortsStateFlow.getValue().size > 0
    flag mapping end*/
}
