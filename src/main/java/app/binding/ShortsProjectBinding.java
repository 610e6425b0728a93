/*
 * Binds a short-form project card: a rounded thumbnail inside a clickable root, fed by a Project,
 * a position and a VideoShortsPlayViewModel. Only the project and initial bits change views; the
 * position and view model are kept for the click callbacks. The root carries both a click listener
 * and a trace-click listener. The click callback tracks a "project_card" event with the project.
 * The trace callback posts a trace built from the project and its position.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.network.dto.ShortFormDataResponse;
import com.lornera.wadiz.view.video.shorts.VideoShortsPlayViewModel;


public class ShortsProjectBinding extends ShortsPlayBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout root;

    private final TraceClickListener traceClickListener;

    private final View.OnClickListener clickListener;

    /**
     * 0x2 project, 0x4 position, 0x8 view model, 0x10 initial binding; the constructor's
     * invalidateAll replaces the all-ones start with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ShortsProjectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShortsProjectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            );
        this.thumbnailImage.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        traceClickListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 1);
        clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Id 107 takes the source tag, 43 the project, 69 the position and 106 the view model; any
        // other id returns false.
        if (107 == variableId) {
            setSourceTag((String) variable);
        }
        else if (43 == variableId) {
            setProject((ShortFormDataResponse.Project) variable);
        }
        else if (69 == variableId) {
            setPosition((Integer) variable);
        }
        else if (106 == variableId) {
            setViewModel((VideoShortsPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProject(ShortFormDataResponse.Project Project) {
        this.mProject = Project;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setPosition(Integer Position) {
        this.mIndex = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public void setViewModel(VideoShortsPlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    /**
     * Stores the value in mTitle only: no dirty bit and no rebind request, and executeBindings
     * never reads it.
     */
    public void setSourceTag(String SourceTag) {
        this.mTitle = SourceTag;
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
        ShortFormDataResponse.Project project = mProject;
        // 0x2: project, 0x10: initial binding
        long projectFlags = dirtyFlags & 0x12L;
        // The URL is read only when the project or initial bit is set; a null project gives a null
        // URL.
        String projectThumbnailUrl = projectFlags != 0L && project != null ? project.getThumbnailUrl() : null;

        // Corner radius and listeners are applied once, on the initial pass; the listeners read
        // the fields when clicked.
        if ((dirtyFlags & 0x10L) != 0L) {
            ViewExtensionsKt.setCornerRadiusDp(thumbnailImage, 8);
            ViewExtensionsKt.setTraceClick(root, clickListener, traceClickListener, null);
        }
        if (projectFlags != 0L) {
                // A null URL from a missing project is still passed to the loader; the other
                // numeric and boolean arguments are the same for every card.
                ViewExtensionsKt.loadImageWithOptions(thumbnailImage, projectThumbnailUrl, 0, 0, null, false, 0.0f, 0.0f, false, false);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        VideoShortsPlayViewModel viewModel = mViewModel;
        ShortFormDataResponse.Project project = mProject;

        // Only the view model is checked, so a null project reaches trackEvent as is.
        if (viewModel != null) {
            viewModel.trackEvent("project_card", project);
        }
    }
    @Override
    public final void _internalCallbackOnTraceClick(int sourceId , View callbackArg_0) {
        VideoShortsPlayViewModel viewModel = mViewModel;
        ShortFormDataResponse.Project project = mProject;
        Integer position = mIndex;

        // The trace needs both view model and project; position is a boxed Integer and stays null
        // if setPosition was never called.
        if (viewModel != null && project != null) {
                viewModel.postTrace(com.lornera.wadiz.analytics.event.TraceModelClick.INSTANCE.clickMultiProjectCardItem(project, position));
        }
    }
}
