/*
 * Passes a MyPageViewModel into an included profile header that has its own binding, and keeps
 * that child binding in step with this one. The header fills slot 1 through sIncludes and is
 * handled as observed field 0, while the separator and the bottom navigation are found by id only.
 * Invalidation, pending-binding checks and the lifecycle owner are all passed on to the header.
 * executeBindings hands the view model down and then runs the header's bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.home.mypage.MyPageViewModel;

public class MyPageBindingImpl extends MyPageBinding7 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots. The root at index 0 includes layout_mypage_notice, which becomes slot 1 and
        // holds its own binding object.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_mypage_notice"},
            new int[] {1},
            new int[] {R.layout.layout_mypage_notice});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.bottomNavigationView, 3);
    }

    public MyPageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the one observed-field slot, used for the header binding.
        super(bindingComponent, root, 1
            , (BottomNavigationView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (MyPageBinding4) bindings[1]
            , (FragmentContainerView) bindings[2]
            );
        this.rootContainer.setTag(null);
        // Marks the header as a child binding of this one.
        setContainedBinding(this.profileHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so a full refresh reaches both layouts.
        profileHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the header has any.
        if (profileHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so its bindings follow the same lifecycle as
        // this one.
        profileHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileHeader((MyPageBinding4) object, fieldId);
        }
        return false;
    }
    /**
     * A header change sets 0x1, which lies outside the 0x6 mask. That rebind therefore only
     * reaches executeBindingsOn.
     */
    private boolean onChangeProfileHeader(MyPageBinding4 ProfileHeader, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyPageViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x6L) != 0) {
            this.profileHeader.setViewModel(viewModel);
        }
        // Runs after the view model has been handed over, so the header binds the new value in the
        // same pass. It runs on every pass, whatever bits were set.
        executeBindingsOn(profileHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileHeader
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
