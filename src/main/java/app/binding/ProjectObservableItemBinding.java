/*
 * Binds a project card whose progress is an ObservableInt. The project's image and title fill the
 * views, the footer shows the category or a fallback text, and the body shows a formatted progress
 * figure or a fixed resource text. The progress field is registered as local field 0, so its
 * changes set bit 1 and rebind only the body, while a new project rebinds every view. Clicks on
 * the root post the trace to the tracker and open the analytics contents page, and those values
 * are read at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.AnalyticsClickListener;
import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.model.ProjectSummaryObservable;

import app.ui.base.UiEvents;


public class ProjectObservableItemBinding extends ProjectSummaryObservableBinding implements com.lornera.wadiz.generated.callback.AnalyticsClickListener.Listener, com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final AnalyticsClickListener analyticsClickListener;
    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 progress (local field 0), 2 project, 4 contents handler, 8 tracker, 16 analytics, 32
     * trace, 64 full invalidate. Bits 128 to 1024 are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ProjectObservableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProjectObservableItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observed local field: the progress ObservableInt.
        super(component, root, 1, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        this.iconView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.bodyText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.footerText.setTag((Object) null);
        setRootTag(root);
        // Neither callback checks its source id, so ids 1 and 2 only tag the two listener objects.
        this.clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        this.analyticsClickListener = new com.lornera.wadiz.generated.callback.AnalyticsClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 0. fieldId 0 marks bit 1, which is in mask 67
     * but not 66, so only the body text and its visibility are redone.
     */
    private boolean onProgressChanged(ObservableInt object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        UiEvents listener = this.listener;
        TraceModel trace = this.trace;
        if (listener != null) {
            listener.postTrace(trace);
        }
    }

    @Override
    public final void _internalCallbackOnAnalyticsClick(int sourceId, View callbackArg_0) {
        // Contents must be set; analytics and the project are handed on even if null.
        AnalyticsContentsInterface contents = this.contents;
        ProjectSummaryObservable summary = this.summary;
        AnalyticsInterface analytics = this.analytics;
        if (contents != null) {
            contents.openAnalyticsContentsPageWithCampaignId(analytics, summary);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProjectSummaryObservable project = this.summary;
        String title;
        boolean reward;
        boolean funding;
        boolean progressVisible;
        String image;
        int progressValue;
        // Mask 67 (1|2|64) covers progress, project or full invalidate. Mask 66 (2|64) below
        // narrows this to the views driven by the project.
        if ((dirtyFlags & 67) != 0) {
            long projectFlags = dirtyFlags & 66;
            if (projectFlags != 0) {
                if (project != null) {
                    title = project.getTitle();
                    reward = project.isReward();
                    image = project.getImage();
                } else {
                    reward = false;
                    title = null;
                    image = null;
                }
                // 1024 / 512 record which category text applies
                if (projectFlags != 0) {
                    if (reward) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
            } else {
                reward = false;
                title = null;
                image = null;
            }
            ObservableInt progress;
            // Funding and progress are read on any hit of mask 67, including a progress-only pass,
            // because the body text depends on both.
            if (project != null) {
                funding = project.isFunding();
                progress = project.getProgress();
            } else {
                funding = false;
                progress = null;
            }
            // Re-registers local field 0 to the current project's progress, so a replaced project
            // stops feeding changes from its old ObservableInt.
            updateRegistration(0, progress);
            // 256 / 128 record which progress text applies
            if ((dirtyFlags & 67) != 0) {
                if (funding) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if (progress != null) {
                progressValue = progress.get();
            } else {
                progressValue = 0;
            }
            // A progress of -1 or below hides the body, and a null progress counts as 0 and stays
            // visible. For example, 45 shows and -1 hides.
            progressVisible = progressValue > -1;
        } else {
            progressVisible = false;
            title = null;
            progressValue = 0;
            reward = false;
            funding = false;
            image = null;
        }
        // When funding (bit 256), the body is the resource string formatted with the progress
        // number; for example, 45 fills in 45.
        String string = (dirtyFlags & 256) != 0 ? this.bodyText.getResources().getString(R.string.project_observable_item_string_text, Integer.valueOf(progressValue)) : null;
        // When reward (bit 1024), the footer is the project's own category.
        String category = (dirtyFlags & 1024) != 0 && project != null ? project.getCategory() : null;
        long progressFlags = 67 & dirtyFlags;
        if (progressFlags != 0) {
            // Without funding the formatted text is replaced by a fixed resource string, so bit
            // 128 needs no lookup of its own.
            if (!funding) {
                string = this.bodyText.getResources().getString(R.string.early_bird_super_schedule_text_2);
            }
        } else {
            string = null;
        }
        long projectFlags = 66 & dirtyFlags;
        if (projectFlags != 0) {
            // Without reward the footer falls back to a fixed resource string, in the same way as
            // the body.
            if (!reward) {
                category = this.footerText.getResources().getString(R.string.early_bird_super_string_id_text_2);
            }
        } else {
            category = null;
        }
        // The image, title and footer change only for a new project or a full invalidate, never
        // for a progress change alone.
        if (projectFlags != 0) {
            ViewExtensionsKt.loadImageWithOptions(this.iconView, image, 0, 0, null, false, 0.0f, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.footerText, category);
        }
        if ((dirtyFlags & 64) != 0) {
            // Listeners are attached once, on the full invalidate. Bits 4, 8, 16 and 32 from the
            // other setters are read by no block here.
            ViewExtensionsKt.setAnalyticsClick(this.rootLayout, this.clickListener, this.analyticsClickListener, null);
        }
        if (progressFlags != 0) {
            TextViewBindingAdapter.setText(this.bodyText, string);
            VisibilityBindingAdapter.setVisible(this.bodyText, progressVisible);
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
            // Bit 64 alone hits masks 67, 66 and 64, so every view is set on the first pass.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    public void setAnalytics(AnalyticsInterface analytics) {
        this.analytics = analytics;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Stores into contents, the field the analytics callback reads.
     */
    public void setContentsHandler(AnalyticsContentsInterface contentsHandler) {
        this.contents = contentsHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setProject(ProjectSummaryObservable Project) {
        this.summary = Project;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Stores into listener, the object the click callback posts the trace to.
     */
    public void setTracker(UiEvents tracker) {
        this.listener = tracker;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setTrace(TraceModel Trace) {
        this.trace = Trace;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onProgressChanged((ObservableInt) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids: 43 project, 3 contents handler, 48 tracker, 4 analytics, 95 trace. Others return
        // false and change nothing.
        if (43 == variableId) {
            setProject((ProjectSummaryObservable) variable);
        } else if (3 == variableId) {
            setContentsHandler((AnalyticsContentsInterface) variable);
        } else if (48 == variableId) {
            setTracker((UiEvents) variable);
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
        sViewsWithIds = null;
    }
}
