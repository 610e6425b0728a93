/*
 * Drives a search result screen: a result list, a progress bar, a count text showing the current
 * keyword, a clickable card and an included fab layout. These are bound from a
 * SearchActivityViewModel (variable id 1) and a SearchResultViewModel (id 106). executeBindings
 * reads the view models and registers their LiveData and StateFlow values as local fields 0 to 5.
 * When one emits, onFieldChange sets the matching dirty bit, and the next pass updates only the
 * views whose masks match. The card's visibility comes from a chain of checks, each read only when
 * the one before passed. The included header shares invalidation, pending checks, lifecycle owner
 * and execution with this binding.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.common.widget.ImpressionRecyclerView;
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource;
import com.lornera.wadiz.network.dto.search.SearchResultCardDto;
import com.lornera.wadiz.view.search.SearchActivityViewModel;
import com.lornera.wadiz.view.search.fragment.SearchResultViewModel;
import app.filter.ZenroTiaUseCase;
import androidx.paging.PagedList;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchResultBinding2 extends SearchBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    /**
     * There are seven slots. Slot 5 holds the binding of the included layout_fab, placed inside
     * the root at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts.setIncludes(0, new String[]{"layout_fab"}, new int[]{5}, new int[]{R.layout.layout_fab});
        viewsWithIds = new SparseIntArray();
        // Only the empty message view is found by id, at slot 6.
        viewsWithIds.put(R.id.tv_empty_message, 6);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final ProgressBar progressBar;
    private final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 request params, 0x2 keyword state, 0x4 empty state, 0x8 api state, 0x10 word
     * layout flow, 0x20 result list, 0x40 header, 0x80 activity view model, 0x100 result view
     * model, 0x200 full rebind. The initial -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll assigns 0x200.
     */
    private long dirtyFlags = -1;

    public SearchResultBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    @Override
    public void setActivityViewModel(@Nullable SearchActivityViewModel viewModel) {
        this.activityViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Each onChange method acts only on fieldId 0, the value-changed signal of the observed
     * object. It returns true so a rebind is requested.
     */
    private boolean onChangeApiState(MutableLiveData<SearchCardDataSource.SearchApiState> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setResultViewModel(@Nullable SearchResultViewModel viewModel) {
        this.resultViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    private boolean onChangeLoadedState(kotlinx.coroutines.flow.StateFlow<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestParams(MutableLiveData<SearchCardDataSource.RequestParams> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 marks a change reported by the included header, which is registered as local field
     * 6.
     */
    private boolean onChangeFabViewModel(MainHomeBinding2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeywordState(kotlinx.coroutines.flow.MutableStateFlow<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResultState(LiveData<PagedList<SearchResultCardDto>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(kotlinx.coroutines.flow.StateFlow<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the full-rebind bit and forwards the invalidation, so the header is rebound
            // in the same pass through executeBindingsOn.
            dirtyFlags = 0x200L;
        }
        header.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending work here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivityViewModel((SearchActivityViewModel) variable);
        }
        else if (106 == variableId) {
            setResultViewModel((SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner so it can observe its own LiveData.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or
        // updateStateFlowRegistration in executeBindings. Each cast must match the type registered
        // in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeRequestParams((MutableLiveData<SearchCardDataSource.RequestParams>) object, fieldId);
            case 1:
                return onChangeKeywordState((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
            case 2:
                return onChangeEmptyState((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 3:
                return onChangeApiState((MutableLiveData<SearchCardDataSource.SearchApiState>) object, fieldId);
            case 4:
                return onChangeLoadedState((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 5:
                return onChangeResultState((LiveData<PagedList<SearchResultCardDto>>) object, fieldId);
            case 6:
                return onChangeFabViewModel((MainHomeBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each guard returns silently: no activity view model, no count text, or no text makes the
        // click do nothing.
        SearchActivityViewModel searchActivityViewModel = activityViewModel;
        if (!(searchActivityViewModel != null)) {
            return;
        }
        AppCompatTextView appCompatTextView = countText;
        if (!(appCompatTextView != null)) {
            return;
        }
        appCompatTextView.getText();
        if (!(countText.getText() != null)) {
            return;
        }
        countText.getText().toString();
        // The keyword comes from the current value of the request params. If the LiveData or its
        // value is null, clickAlarm is not called. After a rebind with 0x1, 0x80 or 0x200,
        // countText shows this same keyword.
        LiveData<SearchCardDataSource.RequestParams> requestParams = searchActivityViewModel.getRequestParams();
        if (requestParams != null) {
            SearchCardDataSource.RequestParams params = requestParams.getValue();
            if (params != null) {
                String currentKeyword = params.getKeyword();
                searchActivityViewModel.clickAlarm(countText.getText().toString(), currentKeyword);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The pass works on a local copy of the flags. Bits from 0x400 upward are OR-ed into this
        // copy only, to carry each step's decision to the next step in this pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchActivityViewModel viewModel = activityViewModel;
        SearchResultViewModel result = resultViewModel;
        LiveData<SearchCardDataSource.RequestParams> requestParams;
        SearchCardDataSource.RequestParams params;
        String keyword;

        // Mask 0x281 means the params changed, the activity view model was replaced, or a full
        // rebind is pending. Otherwise the params locals start as null.
        if ((dirtyFlags & 0x281L) != 0) {
            // read viewModel.requestParams
            if (viewModel != null) {
                requestParams = viewModel.getRequestParams();
            } else {
                requestParams = null;
            }
            updateLiveDataRegistration(0, requestParams);
            // read viewModel.requestParams.keyword
            if (requestParams != null) {
                params = requestParams.getValue();
            } else {
                params = null;
            }
            if (params != null) {
                keyword = params.getKeyword();
            } else {
                keyword = null;
            }
        } else {
            requestParams = null;
            params = null;
            keyword = null;
        }
        boolean notLoaded;
        boolean loading;
        PagedList<SearchResultCardDto> resultState;
        // Mask 0x3bf covers every source bit except the header bit 0x40.
        if ((dirtyFlags & 0x3bfL) != 0) {
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<SearchCardDataSource.SearchApiState> apiStateData;
                if (result != null) {
                    apiStateData = result.getApiStateFlow();
                } else {
                    apiStateData = null;
                }
                updateLiveDataRegistration(3, apiStateData);
                SearchCardDataSource.SearchApiState apiState;
                if (apiStateData != null) {
                    apiState = apiStateData.getValue();
                } else {
                    apiState = null;
                }
                // A null api state gives a null isLoaded, which safeUnbox turns into false.
                // notLoaded is then true, so the progress bar shows until a loaded state arrives.
                notLoaded = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(apiState
                        != null ? apiState.isLoaded() : null)));
            } else {
                notLoaded = false;
            }
            // The word layout flow is held here as loading. Bit 0x20000 or 0x10000 records its
            // value, so the emptiness check below runs only when it is true.
            long loadingDirty = dirtyFlags & 0x397L;
            if (loadingDirty != 0) {
                kotlinx.coroutines.flow.StateFlow<Boolean> isLoading;
                if (result != null) {
                    isLoading = result.getWordLayoutFlow();
                } else {
                    isLoading = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, isLoading);
                loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if (loadingDirty != 0) {
                    if (loading) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                loading = false;
            }
            // The list is read only when the result list changed, the result view model changed,
            // or a full rebind is pending.
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<PagedList<SearchResultCardDto>> resultStateData;
                if (result != null) {
                    resultStateData = result.getResultList();
                } else {
                    resultStateData = null;
                }
                updateLiveDataRegistration(5, resultStateData);
                if (resultStateData != null) {
                    resultState = resultStateData.getValue();
                } else {
                    resultState = null;
                }
            } else {
                resultState = null;
            }
        } else {
            notLoaded = false;
            loading = false;
            resultState = null;
        }
        // card visibility: loading && !empty && keyword != null && keyword not empty && keyword state off
        boolean hasResults;
        // The empty flow is registered in slot 2 and read only when loading was true. Otherwise
        // hasResults is false and slot 2 is left unchanged.
        if ((dirtyFlags & 0x20000L) != 0) {
            kotlinx.coroutines.flow.StateFlow<Boolean> isEmpty;
            if (result != null) {
                isEmpty = result.isEmpty();
            } else {
                isEmpty = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, isEmpty);
            hasResults = !ViewDataBinding.safeUnbox(isEmpty != null ? isEmpty.getValue() : null);
        } else {
            hasResults = false;
        }
        // From here on, hasResults means loading and not empty. Bit 0x800 lets the keyword null
        // check run only in that case.
        long emptyDirty = dirtyFlags & 0x397L;
        if (emptyDirty != 0) {
            if (!loading) {
                hasResults = false;
            }
            if (emptyDirty != 0) {
                if (hasResults) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            hasResults = false;
        }
        boolean hasKeywordInResult;
        // The params are read again because the read under mask 0x281 may have been skipped in
        // this pass.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                requestParams = viewModel.getRequestParams();
            }
            updateLiveDataRegistration(0, requestParams);
            if (requestParams != null) {
                params = requestParams.getValue();
            }
            if (params != null) {
                keyword = params.getKeyword();
            }
            hasKeywordInResult = keyword != null;
        } else {
            hasKeywordInResult = false;
        }
        long keywordDirty = dirtyFlags & 0x397L;
        if (keywordDirty != 0) {
            if (!hasResults) {
                hasKeywordInResult = false;
            }
            if (keywordDirty != 0) {
                if (hasKeywordInResult) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            hasKeywordInResult = false;
        }
        boolean isKeywordEmpty;
        // isKeywordEmpty is true when the keyword has text, since TextUtils.isEmpty is negated.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                requestParams = viewModel.getRequestParams();
            }
            updateLiveDataRegistration(0, requestParams);
            if (requestParams != null) {
                params = requestParams.getValue();
            }
            if (params != null) {
                keyword = params.getKeyword();
            }
            isKeywordEmpty = !TextUtils.isEmpty(keyword);
        } else {
            isKeywordEmpty = false;
        }
        long keywordTextDirty = dirtyFlags & 0x397L;
        if (keywordTextDirty != 0) {
            if (!hasKeywordInResult) {
                isKeywordEmpty = false;
            }
            if (keywordTextDirty != 0) {
                if (isKeywordEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            isKeywordEmpty = false;
        }
        boolean keywordStateOff;
        // observeKeyword is called only here, with the current keyword. Its flow is registered in
        // slot 1, so a change sets bit 0x2 and the whole chain runs again.
        if ((dirtyFlags & 0x8000L) != 0) {
            ZenroTiaUseCase keywordStore;
            if (viewModel != null) {
                requestParams = viewModel.getRequestParams();
                keywordStore = viewModel.getZenroTia();
            } else {
                keywordStore = null;
            }
            updateLiveDataRegistration(0, requestParams);
            if (requestParams != null) {
                params = requestParams.getValue();
            }
            if (params != null) {
                keyword = params.getKeyword();
            }
            kotlinx.coroutines.flow.MutableStateFlow<Boolean> keywordState;
            if (keywordStore != null) {
                keywordState = keywordStore.observeKeyword(keyword);
            } else {
                keywordState = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, keywordState);
            keywordStateOff = !ViewDataBinding.safeUnbox(keywordState != null ? keywordState.getValue() : null);
        } else {
            keywordStateOff = false;
        }
        long cardDirty = dirtyFlags & 0x397L;
        // The conditional applies to the whole && expression. Example: loading true, empty false,
        // keyword "abc" and keyword state false make every link true, so the card is shown. Any
        // false link hides it through setVisibleOrInvisible.
        boolean cardVisible = cardDirty != 0 && isKeywordEmpty ? keywordStateOff : false;
        if (cardDirty != 0) {
            ViewExtensionsKt.setVisibleOrInvisible(card, cardVisible);
        }

        if ((dirtyFlags & 0x200L) != 0) {
            // The click callback is attached once per full rebind.
            ViewExtensionsKt.setTraceClick(card, clickListener, null, null);
        }

        if ((dirtyFlags & 0x300L) != 0) {
            // The header receives the result view model as its UI state whenever that model is
            // replaced or a full rebind runs.
            header.setUiState(result);
        }

        if ((dirtyFlags & 0x308L) != 0) {
            VisibilityBindingAdapter.setVisible(progressBar, notLoaded);
        }

        if ((dirtyFlags & 0x320L) != 0) {
            // A null list is passed through when the LiveData or its value is null.
            ProjectListBindingAdapter.setItems(resultList, resultState, true, false);
        }

        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(countText, keyword);
        }
        // Runs the header's pending bindings after this binding's own views are set.
        executeBindingsOn(header);
    }

    private SearchResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the progress bar, is kept in this class. The 7 is the count of observable local
        // fields, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7, (MaterialCardView) bindings[2], (MainHomeBinding2) bindings[5], (ImpressionRecyclerView) bindings[1],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[6]);
        card.setTag(null);
        // Registers the header as a child binding of this one.
        setContainedBinding(header);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar = (ProgressBar) bindings[4];
        progressBar.setTag(null);
        resultList.setTag(null);
        countText.setTag(null);
        setRootTag(root);
        clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
}
