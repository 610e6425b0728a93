/*
 * Binds a keyword settings list: it observes the view model's StateFlow of keywords and, from the
 * list size, fills the RecyclerView, toggles an empty-state text and a title, and formats a
 * description with the count. Bit 1 marks a new flow value, bit 4 a new view model and bit 8 a
 * full refresh. executeBindings takes the flags under the lock, redoes the list work on any of the
 * three bits and sets the action text only on bit 8.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.alarm.keyword.KeywordAddedListModel;
import com.lornera.wadiz.model.alarm.keyword.KeywordModel;
import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public class ZenroTiaListBinding extends ZenroTiaSettingBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout container;
    private final AppCompatTextView countText;
    private long mDirtyFlags = -1L;

    public ZenroTiaListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 0, the keyword flow. A fieldId of 0 sets bit 1
     * and returns true so the base class schedules a rebind; any other field id is ignored.
     */
    private boolean onChangeKeywordList(StateFlow<List<KeywordModel>> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        boolean hasKeywords;
        boolean isEmpty;
        String descriptionString;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        List<KeywordModel> keywords = null;
        ZenroTiaSettingViewModel viewModel = this.viewModel;
        // Mask 13 is bits 1, 4 and 8: a new keyword value, a new view model or a full refresh.
        long keywordsDirty = 13 & dirtyFlags;
        if (keywordsDirty != 0) {
            StateFlow<List<KeywordModel>> keywordModelsFlow;
            if (viewModel != null) {
                keywordModelsFlow = viewModel.getKeywordModelsFlow();
            } else {
                keywordModelsFlow = null;
            }
            // Observe the keyword list so that a new value triggers a rebind.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, keywordModelsFlow);
            // With no view model the flow is null, so keywords stay null and the size counts as 0.
            if (keywordModelsFlow != null) {
                keywords = keywordModelsFlow.getValue();
            }
            int size;
            if (keywords != null) {
                size = keywords.size();
            } else {
                size = 0;
            }
            // The size fills the string's format argument. With 3 keywords, isEmpty is false and
            // hasKeywords is true, so countText gets false, titleText gets true and the
            // description is built from 3.
            descriptionString = this.descriptionText.getResources().getString(R.string.zenro_tia_list_description_string_text, size);
            isEmpty = size == 0;
            hasKeywords = size > 0;
        } else {
            descriptionString = null;
            isEmpty = false;
            hasKeywords = false;
        }

        if (keywordsDirty != 0) {
            VisibilityBindingAdapter.setVisible(this.countText, isEmpty);
            // A null list is passed on as it is when there is no flow or no value.
            ProjectListBindingAdapter.setItems(this.keywordRecycler, keywords, false, false);
            VisibilityBindingAdapter.setVisible(this.titleText, hasKeywords);
            ViewExtensionsKt.setHtmlText(this.descriptionText, descriptionString);
        }
        // The action text does not depend on any data, so it is set only on a full refresh.
        if ((8 & dirtyFlags) != 0) {
            AppCompatTextView actionText = this.actionText;
            ViewExtensionsKt.setHtmlText(actionText, actionText.getResources().getString(R.string.zenro_tia_list_action_text));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    /**
     * Only stores the model: no dirty bit, no property notification and no rebind follow.
     */
    public void setAddedKeywords(KeywordAddedListModel addedListModel2) {
        this.addedListModel = addedListModel2;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone satisfies both mask 13 and the action-text check.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    public void setViewModel(ZenroTiaSettingViewModel zenroTiaSettingViewModel) {
        this.viewModel = zenroTiaSettingViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the keyword flow, is observed; the 1 passed to super reserves it.
        if(localFieldId != 0) {
            return false;
        }
        return this.onChangeKeywordList(((StateFlow)object), fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 43 goes to the added-keywords model and 106 to the view model; any other id returns
        // false.
        if (43 == variableId) {
            this.setAddedKeywords((KeywordAddedListModel) variable);
            return true;
        }
        if (106 == variableId) {
            this.setViewModel((ZenroTiaSettingViewModel) variable);
            return true;
        }
        else {
            return false;
        }
    }

    private ZenroTiaListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are seven slots; slot 6, found by the bottom_divider id, is handed to the base
        // constructor last.
        super(bindingComponent, root, 1, ((RecyclerView)bindings[5]), ((AppCompatTextView)bindings[3]), ((AppCompatTextView)bindings[2]), ((AppCompatTextView)bindings[1]), ((View)bindings[6]));
        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag(null);
        this.countText = (AppCompatTextView)bindings[4];
        this.countText.setTag(null);
        this.keywordRecycler.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
        this.setRootTag(root);
        // Starting with bit 8 makes the first rebind fill the list, the texts and the action text.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_divider, 6);
    }
}
