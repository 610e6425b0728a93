/*
 * Binds StartUpMainViewModel to a screen built around a SwipeRefreshLayout and several lists.
 * Three ObservableBoolean fields of the view model are observed in slots 0 to 2, and each change
 * sets its own dirty bit. executeBindings reads only the flags whose own bit, or the view-model
 * bit or full-rebind bit, is set. Those flags drive the divider's visibility, the refresh spinner
 * and which of two lists is shown. The click and refresh listeners are attached once, on a full
 * rebind, and forward to closeScreen, openLink, onClickClear and refreshScreen.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.startup.StartUpMainViewModel;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.custom.WadizClearEditText;

public class StartupRegistrationBinding extends MainContentBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.OnRefreshListener.Listener {
    // Views the base class holds under other names.
    private final AppCompatTextView lbHeaderTitle = titleText;
    /**
     * Initializers run right after the super constructor returns, so each alias names a view that
     * was passed to it.
     */
    private final AppCompatTextView lbHeaderSubTitle = subtitleText;
    private final RecyclerView rvDropdownResult = thirdListView;
    private final ConstraintLayout textTitle = footerLayout;
    private final AppCompatTextView textMessage = actionText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These twelve ids let mapBindings put untagged views at indices 9 through 20 of the
        // bindings array.
        sViewsWithIds.put(R.id.lb_header_title, 9);
        sViewsWithIds.put(R.id.iv_refresh, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.iv_search, 12);
        sViewsWithIds.put(R.id.tv_tooltip, 13);
        sViewsWithIds.put(R.id.searchBar, 14);
        sViewsWithIds.put(R.id.searchWrapper, 15);
        sViewsWithIds.put(R.id.layoutDropdown, 16);
        sViewsWithIds.put(R.id.rv_dropdown, 17);
        sViewsWithIds.put(R.id.textCount, 18);
        sViewsWithIds.put(R.id.tv_edit, 19);
        sViewsWithIds.put(R.id.rv_qna_dropdown, 20);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final SwipeRefreshLayout refreshLayout;
    @Nullable
    private final OnClickListener backClickListener;
    @Nullable
    private final OnClickListener retryClickListener;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    @Nullable
    private final OnClickListener registerClickListener;

    /**
     * Bits: 0x1 is the getVisibleLoading flag, 0x2 the getEnabled flag, 0x4 the getHasSelected
     * flag, 0x8 a replaced view model and 0x10 a full rebind.
     */
    private long dirtyFlags = -1L;
    public StartupRegistrationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover the root at index 0 through the last id-mapped view at index 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private StartupRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves the three observed-field slots that onFieldChange handles.
        super(bindingComponent, root, 3
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (ConstraintLayout) bindings[18]
            , (CoordinatorLayout) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (WadizClearEditText) bindings[17]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[12]
            , (LinearLayout) bindings[16]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[9]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[10]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[13]
            , (View) bindings[2]
            );
        this.lbHeaderTitle.setTag(null);
        this.lbHeaderSubTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.listView.setTag(null);
        this.rvDropdownResult.setTag(null);
        this.textTitle.setTag(null);
        this.textMessage.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Source ids must match the cases in onCallbackClick and onRefresh: 4 closeScreen, 2
        // openLink, 3 onClickClear, 1 refreshScreen.
        this.backClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);
        this.retryClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        this.refreshListener = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);
        this.registerClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask that executeBindings tests (0x1f, 0x19, 0x1a, 0x1c
                // and 0x10), so one pass binds everything.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 106 matches the id that setViewModel reports. Other ids return false.
        if (106 == variableId) {
            setViewModel((StartUpMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StartUpMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of each flag's mask, so a new view model re-reads and re-registers all
            // three flags.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the getVisibleLoading flag, slot 1 the getEnabled flag and slot 2 the
        // getHasSelected flag, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onRegisterChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onRegisterChanged(ObservableBoolean ViewModelLoadingVisible, int fieldId) {
        // Only field id 0, the whole value, marks the bit. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean ViewModelHasSelectedFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean ViewModelLoadingVisibleGet = false;
        boolean ViewModelRefreshingGet = false;
        ObservableBoolean ViewModelRefreshing = null;
        ObservableBoolean ViewModelLoadingVisible = null;
        boolean ViewModelHasNoSelectedFilter = false;
        boolean ViewModelHasSelectedFilterGet = false;
        ObservableBoolean ViewModelHasSelectedFilter = null;
        StartUpMainViewModel viewModel = mViewModel;

        // Each sub-block checks its own bit plus 0x8 and 0x10, so a change to one flag leaves the
        // other two unread.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // viewModel.loadingVisible
                        ViewModelLoadingVisible = viewModel.getVisibleLoading();
                    }
                // Registering moves the listener to the current flag object, or clears the slot
                // when that object is null.
                updateRegistration(0, ViewModelLoadingVisible);


                                    if (ViewModelLoadingVisible != null) {
                        // viewModel.loadingVisible.get()
                        ViewModelLoadingVisibleGet = ViewModelLoadingVisible.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // viewModel.refreshing
                        ViewModelRefreshing = viewModel.getEnabled();
                    }
                updateRegistration(1, ViewModelRefreshing);


                                    if (ViewModelRefreshing != null) {
                        // viewModel.refreshing.get()
                        ViewModelRefreshingGet = ViewModelRefreshing.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // viewModel.hasSelectedFilter
                        ViewModelHasSelectedFilter = viewModel.getHasSelected();
                    }
                updateRegistration(2, ViewModelHasSelectedFilter);


                                    if (ViewModelHasSelectedFilter != null) {
                        // viewModel.hasSelectedFilter.get()
                        ViewModelHasSelectedFilterGet = ViewModelHasSelectedFilter.get();
                    }
                // Computed from the unboxed value, so a null view model or flag counts as no
                // selection: listView is shown and rvDropdownResult is hidden.
                ViewModelHasNoSelectedFilter = !ViewModelHasSelectedFilterGet;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners are final fields and the HTML text comes from a fixed resource, so
            // this block runs only on a full rebind.
            ViewExtensionsKt.setTraceClick(this.lbHeaderTitle, this.backClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.lbHeaderSubTitle, this.registerClickListener, null, null);
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
            ViewExtensionsKt.setTraceClick(this.textTitle, this.retryClickListener, null, null);
                        Resources textMessageResources = this.textMessage.getResources();
                        String textMessageHtml = textMessageResources.getString(R.string.startup_registration_text_message_html_text);
            ViewExtensionsKt.setHtmlText(this.textMessage, textMessageHtml);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null view model or flag unboxes to false, which stops the spinner.
            this.refreshLayout.setRefreshing(ViewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Exactly one of the two lists is visible at a time. Example: getHasSelected true
            // hides listView and shows rvDropdownResult.
            VisibilityBindingAdapter.setVisibility(this.listView, ViewModelHasNoSelectedFilter);
            VisibilityBindingAdapter.setVisibility(this.rvDropdownResult, ViewModelHasSelectedFilterGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The divider follows the getVisibleLoading flag.
            VisibilityBindingAdapter.setVisibility(this.divider, ViewModelLoadingVisibleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Each case reads mViewModel at click time. A null view model makes the click do nothing,
        // and source ids outside 2 to 4 are ignored.
        switch(sourceId) {
            case 2: {
                StartUpMainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openLink("/web/wstartup/registration/info");
                }
                break;
            }
            case 3: {
                StartUpMainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickClear();
                }
                break;
            }
            case 4: {
                StartUpMainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.closeScreen();
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Only one refresh listener exists, so sourceId is not checked. A null view model skips
        // the call.
        StartUpMainViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.refreshScreen();
        }
    }
}
