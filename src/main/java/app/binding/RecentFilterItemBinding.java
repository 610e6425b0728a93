/*
 * Binds a recent-filter model and a dialog view model to a card holding one text view. The card's
 * selected flag and background color and the text color all follow the filter's selected
 * StateFlow. That flow is registered as observable slot 0, so each new value dirties the binding
 * and schedules a rebind. The title comes from the filter. A click on the card calls selectFilter
 * on the view model with the filter bound at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBindingKtx;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.filter.RecentFilterModel;
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class RecentFilterItemBinding extends RecentProjectDialogBinding4 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Attached to the card only on a full rebind; the callback reads mViewModel and mFilter when
     * clicked, so later changes need no new listener.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;

    /**
     * Bits: 0x1 selected flow emitted, 0x2 filter set, 0x4 view model set, 0x8 full rebind. No
     * view depends on 0x4, because the view model is used only on click.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RecentFilterItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecentFilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, used for the filter's selected StateFlow.
        super(bindingComponent, root, 1);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (43 == variableId) {
            setFilter((RecentFilterModel) variable);
        }
        else if (106 == variableId) {
            setViewModel((RecentProjectDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilter(@Nullable RecentFilterModel Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(@Nullable RecentProjectDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeFilterSelectedStateFlow((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterSelectedStateFlow(kotlinx.coroutines.flow.MutableStateFlow<Boolean> FilterSelectedStateFlow, int fieldId) {
        // Field id 0 marks a new value from the flow, which dirties bit 0x1.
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
        RecentFilterModel filter = mFilter;
        kotlinx.coroutines.flow.MutableStateFlow<Boolean> FilterSelectedStateFlow = null;
        int mboundView0BackgroundColor = 0;
        String filterTitle = null;
        boolean viewDataBindingSafeUnboxFilterSelectedStateFlowGetValue = false;
        Boolean filterSelectedStateFlowGetValue = null;
        int mboundView1TextColor = 0;

        // Runs when the flow emitted, the filter was set or on a full rebind (mask 0xb).
        if ((dirtyFlags & 0xbL) != 0) {



                if (filter != null) {
                    // read filter.selectedStateFlow
                    FilterSelectedStateFlow = filter.getSelectedStateFlow();
                }
            // Registering slot 0 with the current filter's flow moves the collector to it, and a
            // null filter or flow drops it. Collection relies on a lifecycle owner set on the
            // binding.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, FilterSelectedStateFlow);


                if (FilterSelectedStateFlow != null) {
                    // read filter.selectedStateFlow.value
                    filterSelectedStateFlowGetValue = FilterSelectedStateFlow.getValue();
                }


                // safeUnbox turns a null value, or a missing flow, into false, so the unselected
                // look is the default.
                viewDataBindingSafeUnboxFilterSelectedStateFlowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(filterSelectedStateFlowGetValue);
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewDataBindingSafeUnboxFilterSelectedStateFlowGetValue) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }


                // Example: a flow holding true gives the card follow_button_button_text_color_2
                // and the text follow_button_button_text_color. False or null gives the card
                // follow_button_button_background_tint_color_2 and the text
                // follow_button_button_text_color_2.
                mboundView0BackgroundColor =
                        ((viewDataBindingSafeUnboxFilterSelectedStateFlowGetValue) ?
                                (getColorFromResource(this.mboundView0, R.color.follow_button_button_text_color_2)) :
                                (getColorFromResource(this.mboundView0, R.color.follow_button_button_background_tint_color_2)));


                mboundView1TextColor =
                        ((viewDataBindingSafeUnboxFilterSelectedStateFlowGetValue) ?
                                (getColorFromResource(this.mboundView1, R.color.follow_button_button_text_color)) :
                                (getColorFromResource(this.mboundView1, R.color.follow_button_button_text_color_2)));
        }
        // The title is reread only when the filter was set or on a full rebind; a new selected
        // value alone leaves the text as it is.
        if ((dirtyFlags & 0xaL) != 0) {

            if (filter != null) {
                // read filter.title
                filterTitle = filter.getTitle();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ViewExtensionsKt.setSelectedFlag(this.mboundView0,viewDataBindingSafeUnboxFilterSelectedStateFlowGetValue);
            this.mboundView0.setCardBackgroundColor(mboundView0BackgroundColor);
            this.mboundView1.setTextColor(mboundView1TextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            ViewExtensionsKt.setTraceClick(this.mboundView0, this.mCallback1, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, filterTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        RecentProjectDialogViewModel viewModel = mViewModel;
        // filter
        RecentFilterModel filter = mFilter;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only the view model is checked, so a null filter is passed on to selectFilter unchanged.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




                viewModel.selectFilter(filter);
        }
    }

}
