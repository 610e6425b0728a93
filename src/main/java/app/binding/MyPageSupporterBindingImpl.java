/*
 * Binds the supporter section: a ComposeView plus an included progress layout whose visibility
 * follows the supporter view model's loading StateFlow. Setting the supporter view model, or a
 * change in the observed flow, sets a dirty bit and requests a rebind. executeBindings then
 * re-reads the flow, re-registers it in observed slot 0, pushes its value into the progress
 * binding and runs that child. The my-page view model and the content model are only stored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.home.mypage.MyPageViewModel;
import com.lornera.wadiz.view.main.home.mypage.supporter.MyWadizSupporterViewModel;

import home.usecase.HomeRecentUseCase;
import kotlinx.coroutines.flow.StateFlow;

public class MyPageSupporterBindingImpl extends MyPageSupporterBinding {
    
    private static final IncludedLayouts includes;
    
    private static final SparseIntArray viewIdMap;
    static {
        // Three slots: the root at 0, the included progress layout at 1 and the compose view at 2.
        includes = new IncludedLayouts(3);
        // the included "layout_progress" layout resource
        includes.setIncludes(0, new String[] {"layout_progress"}, new int[] {1}, new int[] {R.layout.layout_progress});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.compose_view, 2);
    }
    
    private final ConstraintLayout root;
    
    /**
     * Starts at -1, so the binding stays pending until the constructor's invalidateAll sets it to
     * 0x10.
     */
    private long dirtyFlags = -1;
    
    /**
     * Child binding; invalidation, pending state, lifecycle owner and each pass are all forwarded
     * to it from this binding.
     */
    private final ContainerBinding layoutProgressBinding;
    
    public MyPageSupporterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    
    private MyPageSupporterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot into which executeBindings
        // registers the loading flow.
        super(bindingComponent, root, 1, (ComposeView) bindings[2]);
        this.layoutProgressBinding = (ContainerBinding) bindings[1];
        // Registers the progress binding as a child of this one.
        this.setContainedBinding(this.layoutProgressBinding);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and is part of the 0x13 mask that executeBindings
                // tests.
                dirtyFlags = 0x10L;
        }
        // The child is invalidated too, so a full rebind also refreshes the progress layout.
        layoutProgressBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child keeps this binding pending even when its own bits are clear.
        if (layoutProgressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 87, 63 and 76 select the supporter view model, the my-page view model and the
        // content model; any other id returns false.
        if (87 == variableId) {
            setSupporterViewModel((MyWadizSupporterViewModel) variable);
        }
        else if (63 == variableId) {
            setMyPageViewModel((MyPageViewModel) variable);
        }
        else if (76 == variableId) {
            setContentModel((HomeRecentUseCase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setSupporterViewModel(MyWadizSupporterViewModel SupporterViewModel) {
        this.mSupporterViewModel = SupporterViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the loading flow from the new model.
            dirtyFlags |= 0x2L;
        }
        // Notifies with the same id, 87, that setVariable dispatches on.
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    
    @Override
    public void setMyPageViewModel(MyPageViewModel MyPageViewModel) {
        // Only stores the reference: no bit is set and no rebind is requested, and executeBindings
        // never reads this field.
        this.mMyPageViewModel = MyPageViewModel;
    }
    
    public void setContentModel(HomeRecentUseCase ContentModel) {
        this.mContentModel = ContentModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the loading StateFlow that executeBindings registers.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    
    private boolean onLoadingChanged(StateFlow<Boolean> LoadingChanged, int fieldId) {
        switch (fieldId) {
            // Field id 0 counts as a change of the flow's value; it sets bit 0x1 and returns true
            // so the base class schedules a rebind.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The child also gets the owner, and the StateFlow registration in executeBindings depends
        // on a lifecycle owner being set.
        super.setLifecycleOwner(lifecycleOwner);
        layoutProgressBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes that arrive during the rest
        // of the pass set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyWadizSupporterViewModel supporterViewModel = mSupporterViewModel;
        java.lang.Boolean supporterViewModelLoadingGetValueJavaLangObjectNull = null;
        StateFlow<java.lang.Boolean> supporterViewModelLoading = null;
        // 0x13 is 0x10 | 0x2 | 0x1. A full invalidate, a new supporter model or a loading change
        // each re-read the flow. For example, after setSupporterViewModel alone dirtyFlags is 0x2,
        // and 0x2 & 0x13 = 0x2, so the block runs.
        if ((dirtyFlags & 0x13L) != 0) {
            
                    if (supporterViewModel != null) {
                        // read supporterViewModel.loading
                        supporterViewModelLoading = supporterViewModel.getLoading();
                    }
                    // Runs even when the flow is null, so losing the view model also drops the
                    // previous registration in slot 0.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, supporterViewModelLoading);
            
                    if (supporterViewModelLoading != null) {
                        // read supporterViewModel.loading.getValue()
                        supporterViewModelLoadingGetValueJavaLangObjectNull = supporterViewModelLoading.getValue();
                    }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Receives null when the model or its flow is null.
            this.layoutProgressBinding.setVisible(supporterViewModelLoadingGetValueJavaLangObjectNull);
        }
        // Runs the child's pending work after its value is set, on every pass.
        executeBindingsOn(layoutProgressBinding);
    }
}
