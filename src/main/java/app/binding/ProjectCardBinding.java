/*
 * Binds an early-bird project card made of a thumbnail, a title, a progress text, a label chosen
 * from the project's pre-order and reward state, and an included condition header backed by a
 * nested ProjectConditionBinding. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings reads the project when its bit or the full-invalidation bit is set, derives
 * local branch bits for pre-order and reward, and applies the views. It always finishes by running
 * the header's own pending bindings. Invalidation, pending checks and the lifecycle owner are
 * passed on to the header. Taps on the card go through two listeners, one posting a trace and one
 * opening analytics content, and each reads its inputs at tap time.
 */
package app.binding;

import app.ui.base.UiEvents;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.AnalyticsClickListener;
import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.model.HomeEarlyBirdProjectModel;
import com.lornera.wadiz.model.ProjectCondition;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProjectCardBinding extends EarlyBirdBinding implements com.lornera.wadiz.generated.callback.AnalyticsClickListener.Listener, com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout_project_condition include sits inside the view at index 1 and takes slot 6 of
        // the 8-slot array.
        sIncludes.setIncludes(1, new String[] {"layout_project_condition"}, new int[] {6}, new int[] {R.layout.layout_project_condition});
        sViewsWithIds = new SparseIntArray();
        // funding_text is found by id at index 7; it is passed to the base class but its tag is
        // never cleared.
        sViewsWithIds.put(R.id.funding_text, 7);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final AnalyticsClickListener cardClickListener; 
    private final android.view.View.OnClickListener buttonClickListener; 

    public ProjectCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProjectCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, local field 0, which is the header binding; its
        // changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (app.binding.ProjectConditionBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Registers the header binding as a child of this one.
        this.setContainedBinding(this.headerView);
        this.thumbnailImage.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.percentText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        cardClickListener = new com.lornera.wadiz.generated.callback.AnalyticsClickListener(this, 1);
        buttonClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the one bit that both masks accept: 0x48 for project data and 0x40
                // for the click wiring.
                mDirtyFlags = 0x40L;
        }
        // The header is invalidated as well, because its views are bound by its own binding.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are clear.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids route as follows: 3 to analytics contents, 48 to UI events, 19 to project, 4 to
        // the analytics interface, and 95 to trace. Any other id returns false.
        if (3 == variableId) {
            setAnalyticsContents((com.lornera.wadiz.analytics.AnalyticsContentsInterface) variable);
        }
        else if (48 == variableId) {
            setUiEvents((UiEvents) variable);
        }
        else if (19 == variableId) {
            setProject((com.lornera.wadiz.model.HomeEarlyBirdProjectModel) variable);
        }
        else if (4 == variableId) {
            setAnalyticsInterface((com.lornera.wadiz.analytics.AnalyticsInterface) variable);
        }
        else if (95 == variableId) {
            setTrace((com.lornera.wadiz.analytics.TraceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnalyticsContents(@Nullable com.lornera.wadiz.analytics.AnalyticsContentsInterface AnalyticsContents) {
        this.analyticsContents = AnalyticsContents;
        synchronized(this) {
            // No mask tests bit 0x2; analyticsContents is read only when the card is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAnalyticsInterface(@Nullable com.lornera.wadiz.analytics.AnalyticsInterface AnalyticsInterface) {
        this.analyticsInterface = AnalyticsInterface;
        synchronized(this) {
            // Bit 0x10 triggers no view update, and the analytics interface is used only in the
            // analytics click callback.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the header's lifecycle-aware bindings in step with the card.
        headerView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setProject(@Nullable com.lornera.wadiz.model.HomeEarlyBirdProjectModel Project) {
        this.project = Project;
        synchronized(this) {
            // Bit 0x8 is part of the 0x48 mask, so setting a project refreshes every data view but
            // leaves the click wiring alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setUiEvents(@Nullable UiEvents TraceListener) {
        this.mUiEvents = TraceListener;
        synchronized(this) {
            // Bit 0x4 triggers no view update; the handler is read only in
            // _internalCallbackOnClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setTrace(@Nullable com.lornera.wadiz.analytics.TraceModel Trace) {
        this.trace = Trace;
        synchronized(this) {
            // Bit 0x20 triggers no view update; the trace is read only when the card is tapped.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProjectCondition((app.binding.ProjectConditionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the header marks bit 0x1 and reports a change; other ids return false.
     * Bit 0x1 lies in neither mask, so the card's own views are not rebound, while
     * executeBindingsOn still runs the header.
     */
    private boolean onChangeProjectCondition(app.binding.ProjectConditionBinding ProjectCondition, int projectBindingId) {
        if (projectBindingId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // project
        HomeEarlyBirdProjectModel project = this.project;
        // project.getProgress()
        java.lang.String projectProgress = null;
        // project.isPreOrder()
        boolean projectPreOrder = false;
        // project.isExistProgress()
        boolean projectExistProgress = false;
        // project.getTitle()
        java.lang.String projectTitle = null;
        // project.getImage()
        java.lang.String projectImage = null;
        // project.getProjectCondition()
        ProjectCondition projectProjectCondition = null;
        // pre-order label, otherwise reward or non-reward label
        java.lang.String labelText = null;

        // For example, after setProject dirtyFlags is 0x8, and 0x8 & 0x48 is nonzero, so the
        // project is read. With a null project every read keeps its default, so projectPreOrder is
        // false.
        if ((dirtyFlags & 0x48L) != 0) {
                if (project != null) {
                    // read project.getProgress()
                    projectProgress = project.getProgress();
                    // read project.isPreOrder()
                    projectPreOrder = project.isPreOrder();
                    // read project.getImage()
                    projectImage = project.getImage();
                    // read project.isExistProgress()
                    projectExistProgress = project.isExistProgress();
                    // read project.getProjectCondition()
                    projectProjectCondition = project.getProjectCondition();
                    // read project.getTitle()
                    projectTitle = project.getTitle();
                }
            // This picks a branch bit in the local copy, 0x100 for pre-order and 0x80 otherwise.
            // The bits steer the label choice below and never reach mDirtyFlags.
            if ((dirtyFlags & 0x48L) != 0) {
                if (projectPreOrder) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // This block runs only for projects that are not pre-order, so isReward is never read for
        // a pre-order one.
        if ((dirtyFlags & 0x80L) != 0) {
                // project.isReward()
                boolean projectReward = false;
                if (project != null) {
                    // read project.isReward()
                    projectReward = project.isReward();
                }
            if ((dirtyFlags & 0x80L) != 0) {
                if (projectReward) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                Resources resources;
                int labelResId;
                // For example, isPreOrder false and isReward true set 0x80 and then 0x400, giving
                // the early_bird_super_string_id_text label. isReward false sets 0x200 and gives
                // the _text_2 label. A null project lands in that second case, since both reads
                // stay false.
                if (projectReward) {
                    resources = this.dateText.getResources();
                    labelResId = R.string.early_bird_super_string_id_text;
                }
                else {
                    resources = this.dateText.getResources();
                    labelResId = R.string.early_bird_super_string_id_text_2;
                }
                labelText = resources.getString(labelResId);
        }
        // For pre-order projects the early_bird_super_title_text_4 label is used. Outside a data
        // pass labelText is set to null, but dateText is written only inside the data pass.
        if ((dirtyFlags & 0x48L) != 0) {
                if (projectPreOrder) {
                    labelText = this.dateText.getResources().getString(R.string.early_bird_super_title_text_4);
                }
        }
        else {
            labelText = null;
        }

        if ((dirtyFlags & 0x48L) != 0) {

            this.headerView.setProjectCondition(projectProjectCondition);
            ViewExtensionsKt.loadImageWithOptions(this.thumbnailImage, projectImage, 0, 0, null, false, 0.0f, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.dateText, labelText);
            TextViewBindingAdapter.setText(this.percentText, projectProgress);
            // percentText gets isExistProgress as its visibility argument, which is false when the
            // project is null.
            VisibilityBindingAdapter.setVisibility(this.percentText, projectExistProgress);
            TextViewBindingAdapter.setText(this.titleText, projectTitle);
        }
        // Only invalidateAll sets 0x40, so both listeners are attached at construction and again
        // only after a later full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewExtensionsKt.setAnalyticsClick(this.cardView, buttonClickListener, cardClickListener, null);
        }
        // This runs last and on every pass, so pending header work is applied even when none of
        // this card's masks matched.
        executeBindingsOn(this.headerView);
    }
    /**
     * Handles the listener with id 2. Only the UI events handler must be non-null; the trace is
     * passed as read, even when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View sourceView) {
        // localize variables for thread safety
        // traceListener
        UiEvents traceListener = this.mUiEvents;
        // trace
        TraceModel trace = this.trace;
        // traceListener != null
        boolean traceListenerJavaLangObjectNull = false;


        traceListenerJavaLangObjectNull = (traceListener) != (null);
        if (traceListenerJavaLangObjectNull) {



            traceListener.postTrace(trace);
        }
    }
    /**
     * Handles the listener with id 1. Only analyticsContents must be non-null; the analytics
     * interface and the project are passed as read at tap time and may be null.
     */
    @Override
    public final void _internalCallbackOnAnalyticsClick(int sourceId, View view) {
        // localize variables for thread safety
        // analyticsContents
        AnalyticsContentsInterface analyticsContents = this.analyticsContents;
        AnalyticsInterface analyticsInterface = this.analyticsInterface;
        HomeEarlyBirdProjectModel project = this.project;
        // analyticsContents != null
        boolean analyticsContentsJavaLangObjectNull = false;


        analyticsContentsJavaLangObjectNull = (analyticsContents) != (null);
        if (analyticsContentsJavaLangObjectNull) {









            analyticsContents.openAnalyticsContentsPageWithCampaignId(analyticsInterface, project);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerView
        flag 1 (0x2L): analyticsContents
        flag 2 (0x4L): traceListener
        flag 3 (0x8L): project
        flag 4 (0x10L): analyticsInterface
        flag 5 (0x20L): trace
        flag 6 (0x40L): null
        flag 7 (0x80L): project.isPreOrder() is false
        flag 8 (0x100L): project.isPreOrder() is true
        flag 9 (0x200L): project.isReward() is false
        flag 10 (0x400L): project.isReward() is true
    flag mapping end*/
}
