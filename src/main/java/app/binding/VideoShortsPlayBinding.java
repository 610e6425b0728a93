package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.viewpager2.widget.ViewPager2;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.ShortFormDataResponse;
import com.lornera.wadiz.view.video.shorts.VideoShortsPlayViewModel;

import java.util.List;
import kotlinx.coroutines.flow.StateFlow;

public class VideoShortsPlayBinding extends VideoShortsBindingBase {
    // Views the base class holds under other names.
    private final androidx.viewpager2.widget.ViewPager2 pager = shortsPager;
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        // Slot 2. The pager at slot 1 has no entry and is found by its tag, so the count of 3
        // covers root, pager and close button.
        VIEW_IDS.put(R.id.btn_close, 2);
    }

    public VideoShortsPlayBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the shortFormList StateFlow registered in executeBindings.
        if (i != 0) {
            return false;
        }
        return onShortsChanged((StateFlow) obj, i2);
    }

    private boolean onShortsChanged(StateFlow<List<ShortFormDataResponse>> stateFlow, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        List<ShortFormDataResponse> list;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VideoShortsPlayViewModel videoShortsPlayViewModel = this.viewModel;
        StateFlow<List<ShortFormDataResponse>> shortFormList = null;
        // Bits: 1 flow emitted, 2 view model replaced, 4 full rebind; each of them re-reads the
        // list.
        long j2 = j & 7;
        if (j2 != 0) {
            if (videoShortsPlayViewModel != null) {
                shortFormList = videoShortsPlayViewModel.getShortFormList();
            }
            // Re-registered on every pass so a new view model's flow replaces the old one. New
            // emissions reach bit 1 only while a lifecycle owner is set on the binding.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, shortFormList);
            if (shortFormList != null) {
                // The current value is read directly. With no view model or no flow, list stays
                // null and is still passed to setShortForms.
                list = shortFormList.getValue();
            } else {
                list = null;
            }
        } else {
            list = null;
        }
        if (j2 != 0) {
            ProjectListBindingAdapter.setItems(this.pager, list);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.binding.VideoShortsBindingBase
    public void setViewModel(VideoShortsPlayViewModel videoShortsPlayViewModel) {
        this.viewModel = videoShortsPlayViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (106 != i) {
            return false;
        }
        setViewModel((VideoShortsPlayViewModel) obj);
        return true;
    }

    private VideoShortsPlayBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // One observed field: the StateFlow at index 0.
        super(dataBindingComponent, view, 1, (AppCompatImageView) objArr[2], (ViewPager2) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.pager.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
