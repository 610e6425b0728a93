/*
 * Drives a recent-projects dialog from a RecentProjectDialogViewModel. It watches six of the view
 * model's values (five StateFlows and one ObservableField) plus the included empty-state binding,
 * and turns them into visibility, text, colour, icon and list updates. Each watched value owns one
 * dirty bit from 0x1 to 0x40, the view model owns 0x80 and a full refresh owns 0x100.
 * executeBindings snapshots and clears these bits, reads and re-registers only the sources whose
 * bits are set, and writes only the views those bits affect. Three click listeners route back
 * through _internalCallbackOnClick to the view model.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.R;
import com.lornera.wadiz.common.widget.ImpressionContainer;
import com.lornera.wadiz.model.filter.RecentFilterModel;
import com.lornera.wadiz.model.recent.BaseRecentProjectModel;
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel;

import kotlinx.coroutines.flow.StateFlow;

import java.util.List;
import java.util.Set;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class RecentProjectDialogBinding3 extends RecentProjectDialogBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final ItemListBinding emptyState = toolbar;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are nine binding slots; the root in slot 0 includes two layouts whose bindings
        // land in slots 6 and 7.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"layout_recent_project_empty", "layout_progress"},
                new int[]{6, 7},
                new int[]{R.layout.layout_recent_project_empty, R.layout.layout_progress});
        sViewsWithIds = new SparseIntArray();
        // The view with id impressionContainer is put in slot 8, which the constructor wraps in a
        // ViewStubProxy.
        sViewsWithIds.put(R.id.impressionContainer, 8);
    }

    private final ConstraintLayout rootLayout;
    private final AppCompatTextView titleView;
    /**
     * These listeners are built once in the constructor and keyed by id: 1 calls selectAll, 2
     * calls deleteSelected and 3 calls toggleEditMode(true).
     */
    private final View.OnClickListener onClick3Listener;
    private final View.OnClickListener onClick1Listener;
    private final View.OnClickListener onClick2Listener;
    private final ContainerBinding progressBinding;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time, so a click before setViewModel, or after it is set
        // to null, does nothing. Ids outside 1 to 3 are ignored.
        RecentProjectDialogViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    viewModel.selectAll();
                    break;
                }
                case 2: {
                    viewModel.deleteSelected();
                    break;
                }
                case 3: {
                    viewModel.toggleEditMode(true);
                    break;
                }
            }
        }
    }

    public RecentProjectDialogBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecentProjectDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, ids 0 to 6, that onFieldChange dispatches on.
        super(bindingComponent, root, 7
            , (ItemListBinding) bindings[6]
            , (RecyclerView) bindings[1]
            , (ImpressionContainer) bindings[5]
            , new ViewStubProxy((ViewStub) bindings[8])
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            );
        // This makes this binding the parent of the empty-state include, so rebind requests from
        // the child go through this binding.
        this.setContainedBinding(this.emptyState);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBinding = (ContainerBinding) bindings[7];
        this.setContainedBinding(this.progressBinding);;
        this.titleView = (AppCompatTextView) bindings[3];
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        this.impressionContainer.setTag(null);
        // Once the stub is inflated, its binding is executed at the end of each executeBindings
        // pass.
        this.footer.setContainingBinding(this);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // click callbacks, identified by the position passed to handleClick
        this.onClick3Listener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        this.onClick1Listener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        this.onClick2Listener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 alone is enough because every source mask tested in executeBindings
                // includes it. The children keep their own flags, so they are invalidated
                // separately.
                mDirtyFlags = 0x100L;
        }
        emptyState.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding reported as pending even when its own flags
        // are clear.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 102 is accepted; a value of another type throws ClassCastException on the cast.
        if (102 == variableId) {
            setViewModel((RecentProjectDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RecentProjectDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x80 is part of every source mask, so a new view model makes each of its values be
            // re-read and re-registered on the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both includes so their observers follow one lifecycle. The
        // StateFlow registrations made through ViewDataBindingKtx are tied to this owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration calls in executeBindings: 0 getFilterIndexFlow, 1
        // the selection, 2 the empty-state include, 3 loading, 4 the compose flag, 5 filters and 6
        // projects. Each handler marks its bit only for fieldId 0, which is a whole-object change,
        // and returns true so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCount((StateFlow<Integer>) object, fieldId);
            case 1 :
                return onChangeSelection((ObservableField<Set<Object>>) object, fieldId);
            case 2 :
                return onChangeEmptyState((ItemListBinding) object, fieldId);
            case 3 :
                return onChangeLoading((StateFlow<Boolean>) object, fieldId);
            case 4 :
                return onChangeComposeEnabled((StateFlow<Boolean>) object, fieldId);
            case 5 :
                return onChangeFilters((StateFlow<List<RecentFilterModel>>) object, fieldId);
            case 6 :
                return onChangeProjects((StateFlow<List<BaseRecentProjectModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCount(StateFlow<Integer> ViewModelItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelection(ObservableField<Set<Object>> ViewModelSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies outside the 0x1fb mask, so an empty-state change only schedules a pass in which
     * the child is executed. Nothing in this layout is recomputed.
     */
    private boolean onChangeEmptyState(ItemListBinding emptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(StateFlow<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComposeEnabled(StateFlow<Boolean> ViewModelComposeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilters(StateFlow<List<RecentFilterModel>> ViewModelFilters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProjects(StateFlow<List<BaseRecentProjectModel>> ViewModelProjects, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // the pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecentProjectDialogViewModel viewModel = this.viewModel;
        int selectAllIcon;
        int titleViewTextColor;
        int itemCount;
        int selectedCount;
        Integer viewModelItemCountGetValue;
        boolean hasSelection;
        List<RecentFilterModel> viewModelFiltersGetValue;
        boolean notLoading;
        List<BaseRecentProjectModel> viewModelProjectsGetValue;
        Drawable editDrawable;
        String editText;
        boolean hasItems;
        boolean boolViewModelComposeEnabledGetValue;
        // 0x1fb covers every source bit except 0x4. When none of them is set, all derived values
        // keep their defaults and no view in this layout is written; only the children run.
        if ((dirtyFlags & 0x1fbL) != 0L) {
            // 0x193 groups the getFilterIndexFlow value, the selection, the compose flag, the view
            // model and a full refresh, which together feed the title, icon and colour.
            long countFlags = dirtyFlags & 0x193L;
            if (countFlags != 0L) {
                StateFlow<Integer> itemCountFlow;
                ObservableField<Set<Object>> selectedSetState;
                StateFlow<Boolean> composeEnabledFlow;
                if (viewModel != null) {
                    itemCountFlow = viewModel.getFilterIndexFlow();
                    selectedSetState = viewModel.getSelectedSetState();
                    composeEnabledFlow = viewModel.getComposeEnabled();
                } else {
                    selectedSetState = null;
                    itemCountFlow = null;
                    composeEnabledFlow = null;
                }
                // Registering the current, possibly null, source again replaces any earlier
                // registration at that id, so a replaced view model stops driving this binding.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, itemCountFlow);
                updateRegistration(1, selectedSetState);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, composeEnabledFlow);
                if (itemCountFlow != null) {
                    viewModelItemCountGetValue = itemCountFlow.getValue();
                } else {
                    viewModelItemCountGetValue = null;
                }
                Set<Object> viewModelSelectionGetValue;
                if (selectedSetState != null) {
                    viewModelSelectionGetValue = selectedSetState.get();
                } else {
                    viewModelSelectionGetValue = null;
                }
                Boolean viewModelComposeEnabledGetValue = composeEnabledFlow != null ? composeEnabledFlow.getValue() : null;
                // safeUnbox turns a null into 0 or false, so with no view model itemCount is 0 and
                // the compose flag is false.
                itemCount = ViewDataBinding.safeUnbox(viewModelItemCountGetValue);
                boolViewModelComposeEnabledGetValue = ViewDataBinding.safeUnbox(viewModelComposeEnabledGetValue);
                if (countFlags != 0L) {
                    // This chooses which title string is built later: 0x400 marks the
                    // selected-count text when the compose flag is true, and 0x200 marks the count
                    // text otherwise.
                    if (boolViewModelComposeEnabledGetValue) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // 0x100000 marks that hasItems must be recomputed for the title view's visibility,
                // which happens only when the compose flag is true.
                if ((dirtyFlags & 0x191L) != 0L) {
                    if (boolViewModelComposeEnabledGetValue) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if (viewModelSelectionGetValue != null) {
                    selectedCount = viewModelSelectionGetValue.size();
                } else {
                    selectedCount = 0;
                }
                // For example, a count of 4 in a pass with bit 0x1 set gives hasItems true. A
                // count of 0, or a pass where only the selection changed, gives false.
                if ((dirtyFlags & 0x181L) != 0L && itemCount > 0) {
                    hasItems = true;
                } else {
                    hasItems = false;
                }
                long editFlags = dirtyFlags & 0x190L;
                if (editFlags != 0L) {
                    boolean notComposeEnabled = !boolViewModelComposeEnabledGetValue;
                    if (editFlags != 0L) {
                        dirtyFlags |= notComposeEnabled ? 69632L : 34816L;
                    }
                    // With the compose flag false, the subtitle gets the edit icon and one string;
                    // with it true, it gets no icon and the other string.
                    if (notComposeEnabled) {
                        editDrawable = AppCompatResources.getDrawable(subtitleText.getContext(), R.drawable.recent_project_dialog_edit_drawable_icon);
                    } else {
                        editDrawable = null;
                    }
                    if (notComposeEnabled) {
                        editText = subtitleText.getResources().getString(R.string.benefit_home_description_text_string_membership_text_2);
                    } else {
                        editText = subtitleText.getResources().getString(R.string.recent_project_dialog_edit_text);
                    }
                } else {
                    editText = null;
                    editDrawable = null;
                }
                // Equal counts include the 0 == 0 case, so an empty selection over a zero count
                // takes the first icon. For example, 3 selected with a count of 5 takes the second
                // icon.
                boolean allSelected = selectedCount == itemCount;
                if ((dirtyFlags & 0x193L) != 0L) {
                    dirtyFlags |= allSelected ? 16384L : 8192L;
                }
                selectAllIcon = allSelected ? R.drawable.recent_funding_soon_item_bookmark_drawable_icon : R.drawable.recent_funding_soon_item_bookmark_drawable_icon_2;
                long colorFlags = dirtyFlags & 0x182L;
                if (colorFlags != 0L) {
                    // Any selection, even a single item, picks the selection colour for the title
                    // view and later makes it clickable for deleteSelected.
                    if (selectedCount > 0) {
                        hasSelection = true;
                    } else {
                        hasSelection = false;
                    }
                    if (colorFlags != 0L) {
                        dirtyFlags |= hasSelection ? 262144L : 131072L;
                    }
                    titleViewTextColor = getColorFromResource(titleView, hasSelection ? R.color.funding_card_rate_label_text_color : R.color.recent_project_dialog_title_view_text_color);
                } else {
                    titleViewTextColor = 0;
                    hasSelection = false;
                }
            } else {
                selectedCount = 0;
                editText = null;
                editDrawable = null;
                hasItems = false;
                viewModelItemCountGetValue = null;
                boolViewModelComposeEnabledGetValue = false;
                itemCount = 0;
                titleViewTextColor = 0;
                selectAllIcon = 0;
                hasSelection = false;
            }
            // 0x188 covers the loading flow, the view model and a full refresh.
            if ((dirtyFlags & 0x188L) != 0L) {
                StateFlow<Boolean> loadingFlow;
                if (viewModel != null) {
                    loadingFlow = viewModel.isLoading();
                } else {
                    loadingFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, loadingFlow);
                // A null flow or null value unboxes to false, which makes notLoading true.
                notLoading = !ViewDataBinding.safeUnbox(loadingFlow != null ? loadingFlow.getValue() : null);
            } else {
                notLoading = false;
            }
            // Filters and projects are read only when their own bit, the view model or a full
            // refresh is set. Otherwise they stay null, and their lists are not touched below.
            if ((dirtyFlags & 0x1a0L) != 0L) {
                StateFlow<List<RecentFilterModel>> filtersFlow;
                if (viewModel != null) {
                    filtersFlow = viewModel.getFilters();
                } else {
                    filtersFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, filtersFlow);
                if (filtersFlow != null) {
                    viewModelFiltersGetValue = filtersFlow.getValue();
                } else {
                    viewModelFiltersGetValue = null;
                }
            } else {
                viewModelFiltersGetValue = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                StateFlow<List<BaseRecentProjectModel>> projectsFlow;
                if (viewModel != null) {
                    projectsFlow = viewModel.getRecentProjects();
                } else {
                    projectsFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, projectsFlow);
                if (projectsFlow != null) {
                    viewModelProjectsGetValue = projectsFlow.getValue();
                } else {
                    viewModelProjectsGetValue = null;
                }
            } else {
                viewModelProjectsGetValue = null;
            }
        } else {
            viewModelProjectsGetValue = null;
            notLoading = false;
            viewModelFiltersGetValue = null;
            selectedCount = 0;
            editText = null;
            editDrawable = null;
            hasSelection = false;
            viewModelItemCountGetValue = null;
            boolViewModelComposeEnabledGetValue = false;
            itemCount = 0;
            titleViewTextColor = 0;
            selectAllIcon = 0;
            hasItems = false;
        }

        String titleString;
        // Only one of 0x400 and 0x200 is set in a pass that computed the title, so only the string
        // that will be shown is formatted.
        if ((dirtyFlags & 0x400L) != 0L) {
            titleString = titleText.getResources().getString(R.string.recent_project_dialog_title_string_text, Integer.valueOf(selectedCount));
        } else {
            titleString = null;
        }
        // The count string receives the boxed value exactly as read from getFilterIndexFlow.
        String countString = (dirtyFlags & 0x200L) != 0L ? titleText.getResources().getString(R.string.recent_project_dialog_count_string_text_5, viewModelItemCountGetValue) : null;
        // For example, if only the compose flag changes to true, 0x181 is clear and hasItems was
        // left false above, so this recomputes it as itemCount > 0.
        if ((dirtyFlags & 0x100000L) != 0L) {
            hasItems = itemCount > 0;
        }
        long titleFlags = dirtyFlags & 0x193L;
        if (titleFlags != 0L) {
            // When the compose flag is false, the title shows the count string; when it is true,
            // the title keeps the selected-count string built above.
            if (!boolViewModelComposeEnabledGetValue) {
                titleString = countString;
            }
        } else {
            titleString = null;
        }
        long titleViewVisibilityFlags = dirtyFlags & 0x191L;
        // This parses as (bits set && compose flag) ? hasItems : false, so the title view shows
        // only in compose mode with a count above zero.
        boolean showTitleView = titleViewVisibilityFlags != 0L && boolViewModelComposeEnabledGetValue ? hasItems : false;

        if ((dirtyFlags & 0x180L) != 0L) {
            // The empty-state include receives the same view model whenever the view model changes
            // or a full refresh runs.
            this.emptyState.setVariable(com.lornera.wadiz.BR.viewModel, viewModel);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // The progress include receives the negated loading value.
            this.progressBinding.setVisible(notLoading);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            this.titleView.setTextColor(titleViewTextColor);
            // The delete listener is always attached, but the view is made clickable only while
            // the selection is non-empty.
            ViewBindingAdapter.setOnClick(this.titleView, this.onClick2Listener, hasSelection);
        }
        if (titleViewVisibilityFlags != 0L) {
            VisibilityBindingAdapter.setVisibility(this.titleView, showTitleView);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // The list, the container and both header texts share one visibility, so all of them
            // hide together when the count is zero.
            VisibilityBindingAdapter.setVisibility(this.recyclerView, hasItems);
            VisibilityBindingAdapter.setVisibility(this.impressionContainer, hasItems);
            VisibilityBindingAdapter.setVisibility(this.titleText, hasItems);
            VisibilityBindingAdapter.setVisibility(this.subtitleText, hasItems);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            // The recycler view gets the filters list and the impression container gets the
            // projects list, each only when its own source changed.
            ProjectListBindingAdapter.setItems(this.recyclerView, viewModelFiltersGetValue, false, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            ProjectListBindingAdapter.setItems(this.impressionContainer, viewModelProjectsGetValue, false, false);
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
            ViewExtensionsKt.setDrawableStartRes(this.titleText, selectAllIcon, boolViewModelComposeEnabledGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            // The click listeners never change, so they are attached only on a full refresh.
            ViewExtensionsKt.setTraceClick(this.titleText, this.onClick1Listener, null, null);
            ViewExtensionsKt.setTraceClick(this.subtitleText, this.onClick3Listener, null, null);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, editText);
            ViewExtensionsKt.setDrawableStart(this.subtitleText, editDrawable);
        }
        // The children and the inflated stub run after this layout's views are written, on every
        // pass, each checking its own dirty flags.
        executeBindingsOn(this.emptyState);
        executeBindingsOn(this.progressBinding);
        if ((this.footer.getBinding()) != null) {
                    executeBindingsOn(this.footer.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
