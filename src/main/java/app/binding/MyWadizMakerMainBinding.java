/*
 * Binds the maker main screen. A text view shows the view model's badge LiveData and is visible
 * only while that value is non-null, and tab selection on the tab layout is forwarded to the view
 * model by position. Bit 0x1 of mDirtyFlags tracks the badge LiveData, 0x2 the view model and 0x4
 * a full rebind. executeBindings takes and clears these bits under the lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerMainViewModel;

import app.reorder.ItemDismissListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MyWadizMakerMainBinding extends MakerMainTabsBinding implements com.lornera.wadiz.generated.callback.ItemDismissListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only top_view is found by id, at slot 4; slots 0 to 3 hold tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Single callback with id 1, which is why _internalCallbackOnItemDismissed never looks at
     * sourceId.
     */
    private final ItemDismissListener mCallback;

    private long mDirtyFlags = -1L;

    public MyWadizMakerMainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MyWadizMakerMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the badge LiveData.
        super(bindingComponent, root, 1
                , (TabLayout) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[4]
                , (ViewPager2) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        this.titleText.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lornera.wadiz.generated.callback.ItemDismissListener(this, 1);
        // Sets 0x4, so the first pass attaches the tab listener and runs the pager call.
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
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the LiveData registered by updateLiveDataRegistration; its changes set bit
        // 0x1.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(androidx.lifecycle.LiveData<java.lang.String> viewModelBadgeText
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Setting the view model adds 0x2, which lies inside mask 0x7, so the next pass reads the new
     * view model's badge LiveData.
     */
    @Override
    public void setViewModel(@Nullable MyWadizMakerMainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (102 == variableId) {
            setViewModel((MyWadizMakerMainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean viewModelBadgeTextString = false;
        MyWadizMakerMainViewModel viewModel = this.viewModel;
        java.lang.String viewModelBadgeTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBadgeText = null;

        // 0x7 covers all three bits, so any change re-reads the badge. With no view model the
        // value stays null and the text is hidden.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelBadgeText = viewModel.getBadgeTextValue();
                }
                // Called even with a null LiveData, so slot 0 tracks the current view model's
                // source rather than a previous one.
                updateLiveDataRegistration(0, viewModelBadgeText);

                if (viewModelBadgeText != null) {
                    viewModelBadgeTextGetValue = viewModelBadgeText.getValue();
                }

                // badge text is shown only when it is set
                viewModelBadgeTextString = (viewModelBadgeTextGetValue) != (null);
            }

        }
        // The listener object is final and the pager call takes a constant, so both run only on a
        // full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewExtensionsKt.addTabSelectListener(this.tabLayout, this.mCallback);
            ViewExtensionsKt.scrollPagerBy(this.pager, 4);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelBadgeTextGetValue);
            VisibilityBindingAdapter.setVisible(this.titleText, viewModelBadgeTextString);
        }
    }

    /**
     * The tab position from the listener goes straight to selectTab. The call is skipped while no
     * view model is set.
     */
    @Override
    public final void _internalCallbackOnItemDismissed(int sourceId, int position) {
        MyWadizMakerMainViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectTab(position);
        }
    }
}
