/*
 * Binds a RecyclerView to the sections list of a SectionListViewModel. Assigning the view model
 * (bit 0x2), an emission from the sections LiveData (bit 0x1) or invalidateAll (bit 0x4) requests
 * a rebind. executeBindings then reads the current list and hands it to
 * ProjectListBindingAdapter.setItems. Because every trigger falls under mask 0x7, each pass
 * re-reads and re-sets the full list.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.category2.CategoryItem;
import app.category2.SectionListViewModel;

import java.util.List;

public class ListItemBinding extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared: slot 0, the sections LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the list have their layout tags cleared once they are captured from the
        // mapped bindings.
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // This plainly assigns 0x4, which the 0x7 masks include, so the first pass after
                // construction or invalidation always sets the items.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onListChanged((MutableLiveData<List<CategoryItem>>) object, fieldId);
        }
        return false;
    }

    private boolean onListChanged(MutableLiveData<List<CategoryItem>> ViewModellist, int fieldId) {
        // Only fieldId 0, a change to the whole LiveData, sets 0x1.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 106 identifies the view-model variable; any other id reports false.
        if (106 == variableId) {
            setViewModel((SectionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SectionListViewModel Variable) {
        // The value is stored in listViewModel, which executeBindings reads. 106 must match the
        // id in setVariable.
        this.listViewModel = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so changes made during binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectionListViewModel listViewModel = this.listViewModel;
        List<CategoryItem> viewModelListGet = null;
        LiveData<List<CategoryItem>> viewModelList = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (listViewModel != null) {
                    // read listViewModel.sections
                    viewModelList = listViewModel.getSections();
                }
                // Slot 0 is re-registered against the current view model's LiveData, or null when
                // there is none, so later emissions come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelList);


                if (viewModelList != null) {
                    // read listViewModel.sections.get()
                    viewModelListGet = viewModelList.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Without a view model, or before the LiveData holds a value, null is passed as
                // the items.
                ProjectListBindingAdapter.setItems(this.list, viewModelListGet, false, false);
        }
    }
}
