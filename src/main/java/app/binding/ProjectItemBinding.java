/*
 * Binds a project summary card. The summary's image, title and progress text fill the views, and
 * the root layout carries two clicks: a plain click that posts the trace to the listener, and an
 * analytics click that opens the contents page for the summary. Each setter ORs a bit into
 * mDirtyFlags and requests a rebind. Only the summary bit and the full-invalidate bit drive view
 * updates; the listener, trace, contents and analytics values are read when a click happens.
 */
package app.binding;

import com.lornera.wadiz.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornera.wadiz.analytics.AnalyticsClickListener;
import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.model.ProjectSummary;

import app.ui.base.UiEvents;


public class ProjectItemBinding extends ProjectSummaryBinding implements com.lornera.wadiz.generated.callback.AnalyticsClickListener.Listener, com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener cardClickListener;
    private final AnalyticsClickListener contentsClickListener;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 summary, 2 contents, 4 listener, 8 analytics, 16 trace, 32 full invalidate. All bits
     * stay set until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ProjectItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped. Only container, at index 4, is keyed by id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProjectItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // No observed local fields are declared, so onFieldChange never has work.
        super(component, root, 0, (AppCompatImageView) bindings[2], (LinearLayout) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
        this.iconView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.bodyText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        setRootTag(root);
        // Ids 1 and 2 are handed back to the callbacks, but neither callback reads its sourceId.
        this.contentsClickListener = new com.lornera.wadiz.generated.callback.AnalyticsClickListener(this, 1);
        this.cardClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The listener and trace are read at click time, and the trace is passed as is, even when
        // null.
        UiEvents listener = this.listener;
        TraceModel trace = this.trace;
        if (listener != null) {
            listener.postTrace(trace);
        }
    }

    @Override
    public final void _internalCallbackOnAnalyticsClick(int sourceId, View callbackArg_0) {
        // Only contents must be set; analytics and summary are forwarded even if null.
        ProjectSummary summary = this.summary;
        AnalyticsContentsInterface contents = this.contents;
        AnalyticsInterface analytics = this.analytics;
        if (contents != null) {
            contents.openAnalyticsContentsPageWithCampaignId(analytics, summary);
        }
    }

    @Override
    protected void executeBindings() {
        boolean summaryExistProgressGet;
        String string;
        long dirtyFlags;
        String stringValueOfProgressTextGet;
        // Taking and clearing the flags together under the lock keeps a setter call made during
        // this pass for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProjectSummary project = this.summary;
        String summaryGetTitle = null;
        // Mask 33 (1|32) means a new summary or a full invalidate. With no summary the views still
        // get a null image and null texts, and bodyText is hidden. With a summary whose
        // isExistProgress is false, the progress text is set but hidden.
        if ((dirtyFlags & 33) == 0 || project == null) {
            stringValueOfProgressTextGet = null;
            summaryExistProgressGet = false;
            string = null;
        } else {
            summaryGetTitle = project.getTitle();
            String image = project.getImage();
            stringValueOfProgressTextGet = project.getProgressText();
            summaryExistProgressGet = project.isExistProgress();
            string = image;
        }
        if ((dirtyFlags & 33) != 0) {
            ViewExtensionsKt.loadImageWithOptions(this.iconView, string, 0, 0, null, false, 0.0f, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.bodyText, stringValueOfProgressTextGet);
            VisibilityBindingAdapter.setVisible(this.bodyText, summaryExistProgressGet);
            TextViewBindingAdapter.setText(this.titleText, summaryGetTitle);
        }
        if ((dirtyFlags & 32) != 0) {
            // Both listeners go on the root layout only on a full invalidate. They never change
            // after construction, so later setter bits do not reattach them.
            ViewExtensionsKt.setAnalyticsClick(this.rootLayout, this.cardClickListener, this.contentsClickListener, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone reaches both blocks of executeBindings.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public void setAnalytics(AnalyticsInterface analytics) {
        this.analytics = analytics;
        synchronized (this) {
            // Bit 8, like bits 2, 4 and 16 from the other setters, is in no mask that
            // executeBindings tests. The pass clears it and changes no view.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setContents(AnalyticsContentsInterface contents) {
        this.contents = contents;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setListener(UiEvents listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setSummary(ProjectSummary Summary) {
        this.summary = Summary;
        synchronized (this) {
            // Bit 1 is in mask 33, so this is the only setter that refreshes the visible content.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setTrace(TraceModel Trace) {
        this.trace = Trace;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids: 74 summary, 3 contents, 48 listener, 4 analytics, 95 trace. Anything else returns
        // false and changes nothing.
        if (74 == variableId) {
            setSummary((ProjectSummary) variable);
        } else if (3 == variableId) {
            setContents((AnalyticsContentsInterface) variable);
        } else if (48 == variableId) {
            setListener((UiEvents) variable);
        } else if (4 == variableId) {
            setAnalytics((AnalyticsInterface) variable);
        } else if (95 != variableId) {
            return false;
        } else {
            setTrace((TraceModel) variable);
        }
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
    }
}
