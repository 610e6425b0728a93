/*
 * Binds a web screen's loading overlay and its refresh gesture. A Lottie view loads the file named
 * by the view model's URL field, and a separate boolean flag shows or hides it. A pull on the
 * refresh layout asks the view model to show loading. The two observables have their own dirty
 * bits, 0x1 and 0x2, with 0x4 for a new view model and 0x8 for a full rebind, so a change to one
 * observable redoes only its own view update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.web.WebViewModel;

public class WebViewBinding extends WebViewBinding5 implements com.lornera.wadiz.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.pull_to_toolbar_container, 4);
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.loading, 6);
        sViewsWithIds.put(R.id.tag_container, 7);
        sViewsWithIds.put(R.id.tag_layout, 8);
        sViewsWithIds.put(R.id.tag_pull, 9);
        sViewsWithIds.put(R.id.loading_animation, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.content_layout, 12);
        sViewsWithIds.put(R.id.web_view, 13);
    }

    /**
     * Views reached by id that this class exposes itself; the constructor fills them from slots 11
     * to 13.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final WebView webView;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Refresh listener with id 1, attached only on a full rebind.
     */
    private final SwipeRefreshLayout.OnRefreshListener mCallback;

    private long mDirtyFlags = -1L;

    public WebViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: indices 0 to 2 are tagged views, and 3 to 13 are found by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the URL field and 1 for the visibility flag.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[5]
                , (FrameLayout) bindings[3]
                , (ConstraintLayout) bindings[7]
                , (CoordinatorLayout) bindings[4]
                , (ComposeView) bindings[6]
                , (FrameLayout) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (LottieAnimationView) bindings[2]
                , (ProgressBar) bindings[10]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.container = (FrameLayout) bindings[11];
        this.contentLayout = (LinearLayout) bindings[12];
        this.webView = (WebView) bindings[13];
        this.loadingAnimation.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);
        // Sets 0x8, so the first pass loads the file, sets the visibility and attaches the
        // listener.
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
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the URL ObservableField and slot 1 the Lottie visibility flag, as registered
        // in executeBindings; each sets its own bit.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onRefreshingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> viewModelUrlLive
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

    private boolean onRefreshingChanged(ObservableBoolean viewModelLottieVisible
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Setting the view model sets 0x4, which lies in both 0xd and 0xe, so both observables are
     * fetched again from the new view model.
     */
    @Override
    public void setViewModel(@Nullable WebViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((WebViewModel) variable);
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

        boolean viewModelLottieVisibleGet = false;
        WebViewModel viewModel = this.viewModel;
        java.lang.String viewModelUrlLiveGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlLive = null;
        ObservableBoolean viewModelLottieVisible = null;

        // 0xf matches any bit. The inner masks then split the work, so each observable is read
        // only when it or the view model changed.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8, meaning a URL change, a new view model or a full rebind. A
            // visibility change (0x2) alone skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelUrlLive = viewModel.getUrlLive();
                }
                updateRegistration(0, viewModelUrlLive);

                if (viewModelUrlLive != null) {
                    viewModelUrlLiveGet = viewModelUrlLive.get();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the visibility counterpart: a URL change alone skips it.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelLottieVisible = viewModel.getLottieVisible();
                }
                updateRegistration(1, viewModelLottieVisible);

                if (viewModelLottieVisible != null) {
                    viewModelLottieVisibleGet = viewModelLottieVisible.get();
                }
            }
        }
        // With no view model the URL stays null, and null is what loadLottieFile receives.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewExtensionsKt.loadLottieFile(this.loadingAnimation, viewModelUrlLiveGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            VisibilityBindingAdapter.setVisible(this.loadingAnimation, viewModelLottieVisibleGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.refreshLayout.setOnRefreshListener(this.mCallback);
        }
    }

    /**
     * The refresh gesture calls showLoading and is dropped while no view model is set.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        WebViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showLoading();
        }
    }
}
