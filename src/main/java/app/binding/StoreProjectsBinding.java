/*
 * Connects StoreWidgetViewModel to the store widget setting screen through three observed sources:
 * a LiveData message, a LiveData project list and an ObservableBoolean log-in flag, held in local
 * field slots 0 to 2. Setters and observer callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, rereads and re-registers each source
 * whose mask matches, and then writes the text view, the RecyclerView's items and the log-in
 * button's visibility. Every mask contains the view model bit and the full-rebind bit, so either
 * one reruns all three.
 */
package app.binding;

import android.util.SparseIntArray;
import java.util.List;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.store.ResponseStoreMakerProject;
import com.lornera.wadiz.view.widget.StoreWidgetViewModel;

/**
 * Binding for the store widget setting screen. The screen wires its controls itself; the binding shows the view
 * model's project list (rvStoreList's adapter), its message and, signed in, hides the log-in button.
 * Dirty bits: 1 message, 2 project list, 4 log-in flag, 8 view model, 0x10 full rebind.
 */
public class StoreProjectsBinding extends StoreProjectsBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots of the array mapBindings fills; the constructor casts slots 1 to
        // 9 in this order, slot 0 is the root and slot 10 is a view with no id, located through
        // its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.btnCreate, 2);
        sViewsWithIds.put(R.id.btnLogin, 3);
        sViewsWithIds.put(R.id.rbDarkTheme, 4);
        sViewsWithIds.put(R.id.rgTheme, 5);
        sViewsWithIds.put(R.id.rvStoreList, 6);
        sViewsWithIds.put(R.id.sbProgress, 7);
        sViewsWithIds.put(R.id.tvProgress, 8);
        sViewsWithIds.put(R.id.widgetPreview, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView mboundView10;
    /**
     * The -1 start is replaced by invalidateAll in the constructor, so the first pass sees only
     * the full-rebind bit.
     */
    private long mDirtyFlags = -1;

    public StoreProjectsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private StoreProjectsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves the observer slots that updateLiveDataRegistration and
        // updateRegistration use for the message, the project list and the log-in flag.
        super(bindingComponent, root, 3, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (RadioButton) bindings[4], (RadioGroup) bindings[5], (RecyclerView) bindings[6], (SeekBar) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone is enough because all three masks in
            // executeBindings contain it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false so the caller knows the value was not applied; a value of the
        // wrong type fails the cast, while null is accepted.
        if (106 == variableId) {
            setViewModel((StoreWidgetViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable StoreWidgetViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            // Bit 0x8 is in all three masks, so a new view model makes the next pass reread and
            // re-register the message, list and log-in flag together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the message, 1 the project list, 2 the log-in flag; BR._all (0) is their only change.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // Example: a change on the log-in flag arrives as localFieldId 2; 1L << 2 is 0x4, and
            // only the 0x1c blocks rerun.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreWidgetViewModel viewModel = mViewModel;
        String viewModelMessageGetValue = null;
        List<ResponseStoreMakerProject.StoreProject> viewModelProjectListGetValue = null;
        int viewModelIsLoginViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<String> viewModelMessage = viewModel != null ? viewModel.getMessage() : null;
            // Called even with null, so the slot-0 observer follows the current LiveData or is
            // dropped when there is none; a null view model leaves the text null.
            updateLiveDataRegistration(0, viewModelMessage);
            if (viewModelMessage != null) {
                viewModelMessageGetValue = viewModelMessage.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<List<ResponseStoreMakerProject.StoreProject>> viewModelProjectList = viewModel != null ? viewModel.getProjectList() : null;
            updateLiveDataRegistration(1, viewModelProjectList);
            if (viewModelProjectList != null) {
                viewModelProjectListGetValue = viewModelProjectList.getValue();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableBoolean viewModelIsLogin = viewModel != null ? viewModel.isLogin() : null;
            updateRegistration(2, viewModelIsLogin);
            // A missing view model or flag counts as false, which maps to VISIBLE and shows the
            // log-in button; true maps to GONE.
            boolean viewModelIsLoginGet = viewModelIsLogin != null && viewModelIsLogin.get();
            viewModelIsLoginViewGONEViewVISIBLE = viewModelIsLoginGet ? View.GONE : View.VISIBLE;
        }

        // All values are read before any view is written, and each write uses the same mask as its
        // read block, so a view changes only when its own source, the view model or the
        // full-rebind bit was dirty.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ProjectListBindingAdapter.setItems(this.rvStoreList, viewModelProjectListGetValue, false, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.btnLogin.setVisibility(viewModelIsLoginViewGONEViewVISIBLE);
        }
    }
}
