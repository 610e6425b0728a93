/*
 * Binds a SearchHeader to a title, a subtitle and a keyword list whose views come from several
 * root views. Setters and StateFlow or LiveData callbacks set bits in mDirtyFlags and request a
 * rebind: 0x1 is isEmpty, 0x2 isLoading, 0x4 keywords, 0x8 the item and 0x10 a full invalidation.
 * executeBindings snapshots the bits, re-reads only the affected item values and updates the
 * views. 0x20 and 0x40 are set within a pass to decide whether the isEmpty flow is read.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.recent.SearchHeader;
import com.lornera.wadiz.model.search.SearchKeywordModel;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class SearchKeywordsBindingImpl extends ItemListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public SearchKeywordsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout has no includes and no id-only views, so mapBindings fills its three slots
        // from tagged views across all roots.
        this(bindingComponent, roots, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private SearchKeywordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the root given to the base class, while setRootTag below tags every
        // root.
        super(bindingComponent, roots[0], 3
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        this.list.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to every mask tested in executeBindings, so the first pass sets
                // text, visibility and list contents.
                mDirtyFlags = 0x10L;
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
        // Id 102 routes to setItem, and any other id returns false.
        if (102 == variableId) {
            setItem((SearchHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SearchHeader Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x8 re-reads the title, subtitle and all three observables from the new header
            // and moves their registrations to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the slots used by the registration calls in executeBindings for
        // isEmpty, isLoading and keywords.
        switch (localFieldId) {
            case 0 :
                return onChangeIsEmpty((StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIsLoading((StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeKeywords((androidx.lifecycle.LiveData<java.util.List<SearchKeywordModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(StateFlow<java.lang.Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmpty(StateFlow<java.lang.Boolean> IsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeywords(androidx.lifecycle.LiveData<java.util.List<SearchKeywordModel>> Keywords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock the setters use, so a bit set during
        // this pass waits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = null;
        java.lang.Boolean isEmptyValue = null;
        boolean isEmpty = false;
        StateFlow<java.lang.Boolean> isLoadingItem = null;
        StateFlow<java.lang.Boolean> isEmptyItem = null;
        boolean booleanUnboxLoadingIsLoading = false;
        androidx.lifecycle.LiveData<java.util.List<SearchKeywordModel>> keywords = null;
        java.lang.String itemSubtitle = null;
        java.util.List<SearchKeywordModel> keywordsValue = null;
        java.lang.String itemTitle = null;
        SearchHeader item = this.item;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.subtitle
                        itemSubtitle = item.getSubtitle();
                    }
            }
            // The 0x1b mask covers isLoading, isEmpty, the item and full invalidation. isEmpty is
            // included because reading it depends on the isLoading value computed here.
            if ((dirtyFlags & 0x1bL) != 0) {


                    if (item != null) {
                        // read item.isLoading
                        isLoadingItem = item.isLoadingKeywords();
                    }
                    // This is called even with a null flow, so slot 1 always refers to the current
                    // item's flow.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, isLoadingItem);


                    if (isLoadingItem != null) {
                        // read item.isLoading.value
                        isLoading = isLoadingItem.getValue();
                    }


                    // read item.isLoading.value
                    booleanUnboxLoadingIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
                // For example, isLoading true sets 0x40, so isEmpty is read below. isLoading false
                // or null unboxes to false and sets 0x20, and isEmpty is then neither read nor
                // registered in this pass.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(booleanUnboxLoadingIsLoading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.keywords
                        keywords = item.getKeywords();
                    }
                    updateLiveDataRegistration(2, keywords);


                    if (keywords != null) {
                        // read item.keywords.value
                        keywordsValue = keywords.getValue();
                    }
            }
        }
        // Slot 0 is registered only in passes where isLoading is true.
        if ((dirtyFlags & 0x40L) != 0) {

                if (item != null) {
                    // read item.isEmpty
                    isEmptyItem = item.isEmpty();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isEmptyItem);


                if (isEmptyItem != null) {
                    // read item.isEmpty.value
                    isEmptyValue = isEmptyItem.getValue();
                }
                // safeUnbox turns a null value, including one left null by a null flow, into
                // false.
                isEmpty = androidx.databinding.ViewDataBinding.safeUnbox(isEmptyValue);
        }

        // Outcome: isLoading true with isEmpty true gives true, isLoading true with isEmpty false
        // gives false, and isLoading false gives false whatever isEmpty holds.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read item.isLoading.value ? item.isEmpty.value : false
                isEmpty = booleanUnboxLoadingIsLoading ? isEmpty : false;
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null item, a null keywords LiveData or an unset value all pass null to setItems.
            ProjectListBindingAdapter.setItems(this.list, keywordsValue, false, false);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // All three views receive the same computed flag, so they change visibility together.
            VisibilityBindingAdapter.setVisible(this.list, isEmpty);
            VisibilityBindingAdapter.setVisible(this.titleText, isEmpty);
            VisibilityBindingAdapter.setVisible(this.subtitleText, isEmpty);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Texts change only on an item change or a full invalidation, and a null item sets
            // both texts to null.
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
