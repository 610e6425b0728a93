/*
 * Shows the keyword of the activity view model's current search parameters in a title view. The
 * view model's request-params LiveData is observed under local field id 0, and a new value marks
 * bit 1. executeBindings then follows view model, LiveData, value and keyword, stopping at the
 * first null, before it sets the text. The fragment view model setter only stores its value and
 * schedules nothing.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lornera.wadiz.R;
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource;
import com.lornera.wadiz.view.search.SearchActivityViewModel;
import com.lornera.wadiz.view.search.fragment.SearchResultViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


/**
 * Dirty bits: 1 search params value changed, 4 activity view model, 8 full invalidation.
 */
public class SearchActivityBinding4 extends SearchFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The count view has an id but no expression, so it is mapped into slot 2 by id, and its
        // tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.count_view, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SearchActivityBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchActivityBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, used for the request-params LiveData.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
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
        // Id 1 maps to the activity view model and 106 to the fragment view model; any other id
        // returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.lornera.wadiz.view.search.SearchActivityViewModel) variable);
        } else if (106 == variableId) {
            setFragmentViewModel((com.lornera.wadiz.view.search.fragment.SearchResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 4 makes the next pass read and register the new view model's LiveData.
     */
    public void setViewModel(@Nullable SearchActivityViewModel ViewModel) {
        this.activityViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setFragmentViewModel(@Nullable SearchResultViewModel ViewModel) {
        this.mResultViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelSearchParams((MutableLiveData<SearchCardDataSource.RequestParams>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the id a LiveData value change reports to the binding, marks bit 1; any
     * other id is ignored.
     */
    private boolean onChangeActivityViewModelSearchParams(MutableLiveData<SearchCardDataSource.RequestParams> ActivityViewModelSearchParams, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchActivityViewModel ActivityViewModel = activityViewModel;
        // read activityViewModel.searchParams.getValue().getKeyword()
        String activityViewModelSearchParamsGetValueGetKeyword = null;
        // read activityViewModel.searchParams.getValue()
        SearchCardDataSource.RequestParams activityViewModelSearchParamsGetValue = null;
        // read activityViewModel.searchParams
        LiveData<SearchCardDataSource.RequestParams> activityViewModelSearchParams = null;

        // Mask 13 is bits 1, 4 and 8; e.g. a new params value gives flags 1, and 1 & 13 = 1, so
        // the keyword is read again.
        if ((dirtyFlags & 13) != 0) {



                if (ActivityViewModel != null) {
                    // read activityViewModel.searchParams
                    activityViewModelSearchParams = ActivityViewModel.getRequestParams();
                }
                // Registers the LiveData in slot 0 in place of any earlier one; LiveData updates
                // reach the binding only while a lifecycle owner is set on it.
                updateLiveDataRegistration(0, activityViewModelSearchParams);


                if (activityViewModelSearchParams != null) {
                    // read activityViewModel.searchParams.getValue()
                    activityViewModelSearchParamsGetValue = activityViewModelSearchParams.getValue();
                }


                // If any link in the chain is null, the title gets null text.
                if (activityViewModelSearchParamsGetValue != null) {
                    // read activityViewModel.searchParams.getValue().getKeyword()
                    activityViewModelSearchParamsGetValueGetKeyword = activityViewModelSearchParamsGetValue.getKeyword();
                }
        }
        if ((dirtyFlags & 13) != 0) {

            TextViewBindingAdapter.setText(this.titleView, activityViewModelSearchParamsGetValueGetKeyword);
        }
    }
}
