/*
 * Binds the keyword-setting inbox header, whose only binding work is attaching a click listener
 * and a trace-click listener to the action button on the first pass. The view model and inbox
 * header set through setVariable are stored and marked dirty, but executeBindings never reads
 * them. Both are read at click time by the two callbacks. The click opens a fixed web path through
 * the view model, and the trace callback posts the header's trace model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.network.dto.inbox.InboxHeader;
import com.lornera.wadiz.view.main.home.mynews.MyNewsViewModel;


public class KeywordSettingBinding extends InboxHeaderBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These two text views have ids but no bound values; mapBindings places them at indexes 2 and
     * 3, which the constructor hands to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.tvKeywordSetTitle, 3);
    }
    // views
    private final ConstraintLayout root;

    private final TraceClickListener traceClickListener;

    private final View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;

    public KeywordSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Four views in all: the root, the action button and the two id-mapped text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private KeywordSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        traceClickListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 106 takes the view model and id 43 the header; any other id returns false.
        if (106 == variableId) {
            setViewModel((MyNewsViewModel) variable);
        }
        else if (43 == variableId) {
            setInboxHeader((InboxHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MyNewsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public void setInboxHeader(InboxHeader InboxHeader) {
        this.mHeader = InboxHeader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Only the initial bit does any work, so later setVariable calls request a rebind that
        // changes no view. The listeners still see new values because they read the fields when
        // clicked.
        if ((dirtyFlags & 0x4L) != 0L) {
            ViewExtensionsKt.setTraceClick(actionButton, clickListener, traceClickListener, null);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        MyNewsViewModel viewModel = mViewModel;

        // Without a view model the click is ignored.
        if (viewModel != null) {
            viewModel.openUrl("/web/waccount/notificationSetting/keyword");
        }
    }
    @Override
    public final void _internalCallbackOnTraceClick(int sourceId , View callbackArg_0) {
        MyNewsViewModel viewModel = mViewModel;
        InboxHeader header = mHeader;

        // The trace is posted only when both the view model and the header are present; a missing
        // header skips it.
        if (viewModel != null && header != null) {
                viewModel.postTrace(header.clickTraceModelKeywordSetting());
        }
    }
}
