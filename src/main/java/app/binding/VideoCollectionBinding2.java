/*
 * Binds a video collection dialog, with a close icon, an empty-state text and two recycler views,
 * all fed from a VideoCollectionViewModel. Four observables fetched from the view model are
 * registered as local fields 0 to 3, and each raises its own dirty bit (1, 2, 4, 8) when it emits;
 * the view model itself is bit 16 and a full invalidate bit 32. executeBindings reads the current
 * values, re-registers each observable it reads, and writes only the views whose masks intersect
 * the pending bits. The empty text is shown when the isLoading value is true and the result-item
 * list is non-null and empty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.filter.DynamicFilterInterface;
import com.lornera.wadiz.model.filter.FilterModel;
import com.lornera.wadiz.view.video.dialog.VideoCollectionViewModel;

import java.util.List;

import app.ui.base.SingleLiveEvent;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VideoCollectionBinding2 extends VideoCollectionBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * The empty-state text view lives only here; it also receives the formatted title string.
     */
    private final AppCompatTextView emptyText;
    private long dirtyFlags = -1L;

    public VideoCollectionBinding2(final DataBindingComponent bindingComponent,
                                   final View root) {
        // Six slots; title_text_5 is found by id at 5 and the rest by their layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }

    private VideoCollectionBinding2(final DataBindingComponent bindingComponent,
                                    final View root,
                                    Object[] bindings) {
        // Local field count 4 reserves registration slots 0 to 3 for the observables tracked in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (AppCompatImageView) bindings[1]
                , (RecyclerView) bindings[3]
                , (RecyclerView) bindings[2]
                , (AppCompatTextView) bindings[5]
        );
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (AppCompatTextView) bindings[4];
        this.emptyText.setTag(null);
        this.itemsRecyclerView.setTag(null);
        this.collectionRecyclerView.setTag(null);
        this.setRootTag(root);
        // Source id 1 is the only one; _internalCallbackOnClick does not branch on it.
        this.clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is the highest input bit and is part of every mask, so a full invalidate runs
            // every branch.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void setViewModel(final VideoCollectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The view model bit is in every mask (49, 50, 53, 56), so a new view model refetches
            // all four observables.
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            this.setViewModel((VideoCollectionViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
                                    final int fieldId) {
        // Local field ids match the registration slots used in executeBindings; an unknown id asks
        // for no rebind.
        switch (localFieldId) {
            case 0:
                return onDynamicFiltersChanged((StateFlow) object, fieldId);
            case 1:
                return onTitleChanged((SingleLiveEvent<String>) object, fieldId);
            case 2:
                return onEmptyFlagChanged((StateFlow) object, fieldId);
            case 3:
                return onFilterModelsChanged((StateFlow) object, fieldId);
        }
        return false;
    }

    private boolean onDynamicFiltersChanged(final StateFlow<List<DynamicFilterInterface>> ListStateFlow, final int fieldId) {
        // fieldId 0 is the whole-value change reported for an observed LiveData or StateFlow;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(final SingleLiveEvent<String> StringSingleLiveEvent, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmptyFlagChanged(final StateFlow<Boolean> BooleanStateFlow, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFilterModelsChanged(final StateFlow<List<FilterModel>> ListStateFlow, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final VideoCollectionViewModel viewModel = this.mViewModel;
        if ((viewModel != null)) {
            // Posts a fixed event string to the view model; with no view model the click does
            // nothing.
            viewModel.postEmptyStringEvent("DISMISS_DIALOG");
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        boolean emptyFlag = false;
        List<DynamicFilterInterface> dynamicFilterItems = null;
        StateFlow<List<DynamicFilterInterface>> dynamicFilters = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        VideoCollectionViewModel viewModel = this.mViewModel;
        String title = null;
        List<FilterModel> filterModels = null;
        boolean resultListEmpty = false;
        // Mask 63 covers all six input bits, so nothing is fetched when none is pending.
        if ((63L & dirtyFlags) != 0L) {
            // Mask 49 = 32 | 16 | 1: full invalidate, view model, or result items.
            if ((dirtyFlags & 49L) != 0L) {
                if (viewModel != null) {
                    dynamicFilters = viewModel.getResultItems();
                }

                // Registering under slot 0 is what routes later emissions to
                // onDynamicFiltersChanged; with no view model a null flow is passed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, dynamicFilters);
                if (dynamicFilters != null) {
                    dynamicFilterItems = dynamicFilters.getValue();
                }
            }

            // Mask 50 = 32 | 16 | 2: the keyword event or its owner changed.
            if ((dirtyFlags & 50L) != 0L) {
                SingleLiveEvent<String> keywordTitle = null;
                if (viewModel != null) {
                    keywordTitle = viewModel.getKeywords();
                }

                this.updateLiveDataRegistration(1, keywordTitle);
                String keywordTitleValue = null;
                if (keywordTitle != null) {
                    keywordTitleValue = keywordTitle.getValue();
                }

                // The keyword value, possibly null, is the format argument of the title string,
                // read through the empty text's resources.
                title = this.emptyText.getResources().getString(R.string.video_collection_title_text_8, new Object[]{keywordTitleValue});
            }

            // Mask 53 = 32 | 16 | 4 | 1, so a change in the result items also recomputes
            // visibility.
            if ((dirtyFlags & 53L) != 0L) {
                StateFlow<Boolean> emptyFlags = null;
                if (viewModel != null) {
                    emptyFlags = viewModel.isLoading();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, emptyFlags);

                Boolean emptyFlagValue = null;
                if (emptyFlags != null) {
                    emptyFlagValue = emptyFlags.getValue();
                }

                // safeUnbox turns a missing value into false, so with no view model the empty text
                // is hidden.
                emptyFlag = safeUnbox(emptyFlagValue);
                if ((dirtyFlags & 53L) != 0L) {
                    if (emptyFlag) {
                        // Bit 128 is set only when the isLoading value is true and gates the
                        // result-list check below.
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
            }

            // Mask 56 = 32 | 16 | 8: filter models or their owner changed.
            if ((dirtyFlags & 56L) != 0L) {
                StateFlow<List<FilterModel>> filterModelsFlow = null;
                if (viewModel != null) {
                    filterModelsFlow = viewModel.getFilterModels();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, filterModelsFlow);
                if (filterModelsFlow != null) {
                    filterModels = filterModelsFlow.getValue();
                }
            }
        }

        // Reached only when the isLoading value was true; the result list is fetched and
        // registered here so its emptiness can be checked.
        if ((dirtyFlags & 128L) != 0L) {
            if (viewModel != null) {
                dynamicFilters = viewModel.getResultItems();
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, dynamicFilters);
            if (dynamicFilters != null) {
                dynamicFilterItems = dynamicFilters.getValue();
            }

            if (dynamicFilterItems != null) {
                // A null list leaves resultListEmpty false; only a non-null empty list makes it
                // true.
                resultListEmpty = dynamicFilterItems.isEmpty();
            }
        }

        // Example: isLoading true with an empty list gives true, while isLoading false forces
        // false whatever the list holds; the else branch runs only when visibility is not written
        // below.
        if ((dirtyFlags & 53L) != 0L) {
            if (!(emptyFlag)) {
                resultListEmpty = false;
            }
        } else {
            resultListEmpty = false;
        }

        if ((dirtyFlags & 32L) != 0L) {
            // The close listener is installed only on a full invalidate.
            ViewExtensionsKt.setTraceClick(this.imageView, this.clickListener, null, null);
        }

        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, title);
        }

        if ((dirtyFlags & 53L) != 0L) {
            // Written under mask 53, the same mask that computed resultListEmpty above.
            ViewExtensionsKt.setVisibleOrInvisible(this.emptyText, resultListEmpty);
        }

        if ((dirtyFlags & 49L) != 0L) {
            // Both lists go through the same adapter helper; the two boolean arguments differ per
            // recycler view.
            ProjectListBindingAdapter.setItems(this.itemsRecyclerView, dynamicFilterItems, true, false);
        }

        if ((dirtyFlags & 56L) != 0L) {
            ProjectListBindingAdapter.setItems(this.collectionRecyclerView, filterModels, false, true);
        }



    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_5, 5);
    }
}
