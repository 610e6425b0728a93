/*
 * Binds the shorts player screen: it observes the view model's StateFlow of short-form items and
 * hands its current list to the pager. Each flow emission reaches onFieldChange in field slot 0
 * and sets bit 1; setViewModel sets bit 2 and invalidateAll sets bit 4. executeBindings takes and
 * clears the bits, re-registers the current flow, and passes its value, which may be null, to the
 * pager.
 */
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
        // The close button is found by id into slot 2; slot 1 is the pager and slot 0 the root.
        VIEW_IDS.put(R.id.btn_close, 2);
    }

    public VideoShortsPlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only field slot 0, the shorts flow, is observed.
        return onShortsChanged((StateFlow) object, fieldId);
    }

    private boolean onShortsChanged(StateFlow<List<ShortFormDataResponse>> stateFlow, int i) {
        // Property id 0 means the flow itself emitted. It raises bit 1, and returning true makes
        // the base class request a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        List<ShortFormDataResponse> shortForms;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VideoShortsPlayViewModel videoShortsPlayViewModel = this.viewModel;
        StateFlow<List<ShortFormDataResponse>> shortFormList = null;
        // Bits: 1 flow emitted, 2 view model replaced, 4 full rebind; each of them re-reads the
        // shortForms.
        long listDirty = dirtyFlags & 7;
        if (listDirty != 0) {
            if (videoShortsPlayViewModel != null) {
                shortFormList = videoShortsPlayViewModel.getShortFormList();
            }
            // Re-registering in slot 0 swaps the observed flow, so after setViewModel only the new
            // model's flow triggers passes; null drops it.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, shortFormList);
            if (shortFormList != null) {
                // The current value is read directly. With no view model or no flow, shortForms stays
                // null and is still passed to setShortForms.
                shortForms = shortFormList.getValue();
            } else {
                shortForms = null;
            }
        } else {
            shortForms = null;
        }
        if (listDirty != 0) {
            // The pager is touched only when one of the three bits was set, and a null list is
            // passed on as it is.
            ProjectListBindingAdapter.setItems(this.pager, shortForms);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(VideoShortsPlayViewModel videoShortsPlayViewModel) {
        this.viewModel = videoShortsPlayViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (106 != variableId) {
            return false;
        }
        setViewModel((VideoShortsPlayViewModel) variable);
        return true;
    }

    private VideoShortsPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observed field, the flow; slot 2 is the close button and slot 1 the
        // pager.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[2], (ViewPager2) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // Sets bit 4, so the first pass registers the flow and fills the pager.
        invalidateAll();
    }
}
