/*
 * Binds a store project row whose background color shows whether it is the project currently
 * selected in a widget view model. Setting the project or the view model, or a change in the view
 * model's selected-project LiveData, sets a dirty bit and requests a rebind. executeBindings then
 * loads the featured image and title and recomputes the background color. A click hands the row's
 * project to the view model's selectProject.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.store.ResponseStoreMakerProject.StoreProject;
import com.lornera.wadiz.view.widget.StoreWidgetViewModel;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;


public class StoreProjectItemBinding extends StoreWidgetBindingBase implements com.lornera.wadiz.generated.callback.OnClickListener.Listener{
    // Views the base class holds under other names.
    private final ShapeableImageView thumbnailImage = thumbnail;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 selected-project LiveData, 0x2 project, 0x4 view model, 0x8 full rebind; the
     * constructor's invalidateAll leaves only 0x8.
     */
    private long mDirtyFlags = -1L;

    public StoreProjectItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: the root layout at index 0, the thumbnail at 1 and the title at
        // 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private StoreProjectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model's selected-project LiveData, registered under
        // id 0.
        super(bindingComponent, root, 1
            , (ShapeableImageView)bindings[1]
            , (TextView) bindings[2]
        );
        this.thumbnailImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);

        clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; every mask tested in executeBindings includes 0x8,
            // so each section runs once.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProjectChanged((MutableLiveData<StoreProject>) object, fieldId);
        }
        return false;
    }

    private boolean onProjectChanged(MutableLiveData<StoreProject> project, int fieldId) {
        // fieldId 0 is the whole-value change notice for the LiveData; any other id returns false
        // and asks for no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StoreProject project = this.storeProject;
        StoreWidgetViewModel viewModel = this.viewModel;
        long changedFlags = dirtyFlags & 0xfL;
        int rootLayoutAndroidColorInt = 0;
        String title;
        String imageUrl;

        if (changedFlags != 0L) {

            // Title and image URL depend only on the project (0x2) and full rebind (0x8). A
            // selection change alone leaves them null, and the same 0xa mask then skips applying
            // them.
            if ((dirtyFlags & 0xaL) != 0L) {
                StoreProject.Image image;
                if (project != null) {
                    title = project.getTitle();
                    image = project.getFeaturedImage();
                } else {
                    title = null;
                    image = null;
                }
                imageUrl = image != null ? image.getUrl() : null;
            } else {
                title = null;
                imageUrl = null;
            }

            // A missing project compares as project number 0.
            long projectNo = project != null ? project.getProjectNo() : 0L;

            LiveData selectedProject;
            if (viewModel != null) {
                selectedProject = viewModel.getSelectedProject();
            } else {
                selectedProject = null;
            }
            // Registering on each pass keeps the binding on the current view model's LiveData, so
            // a later selection change sets bit 0x1 and rebinds this row.
            updateLiveDataRegistration(0, selectedProject);

            StoreProject projectData;
            if (selectedProject != null) {
                projectData = (StoreProject) selectedProject.getValue();
            } else {
                projectData = null;
            }

            // The row counts as selected when the numbers match: a selected project 12 and a row
            // project 12 give true. With neither a project nor a selection, both sides are 0, so
            // the result is also true.
            boolean result = (projectData != null ? projectData.getProjectNo() : 0L) == projectNo;

            if (changedFlags != 0L) {
                dirtyFlags |= result ? 0x20L : 0x10L;
            }
            // true picks the first color resource and false picks the second.
            rootLayoutAndroidColorInt =
            ViewDataBinding.getColorFromResource(rootLayout, result ? R.color.store_project_item_root_layout_color : R.color.follow_button_button_background_tint_color);

        } else {
            title = null;
            imageUrl = null;
        }

        // The 8 dp corner rounding and the click listener are set only on full rebinds.
        if ((dirtyFlags & 0x8L) != 0L) {
            ViewExtensionsKt.setCornerRadiusDp(thumbnailImage, 8);
            ViewExtensionsKt.setTraceClick(rootLayout, clickListener, null, null);
        }

        if ((dirtyFlags & 0xaL) != 0L) {
            ViewExtensionsKt.loadImageWithOptions(thumbnailImage, imageUrl, 0, 0, null, false, 0.0F, 0.0F, false, false);
            TextViewBindingAdapter.setText(titleText, title);
        }

        // The background is rewritten whenever any bit is set, since each of the four inputs can
        // change the selection result.
        if ((dirtyFlags & 0xfL) != 0L) {
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(rootLayoutAndroidColorInt));
        }

    }

    /**
     * Sets bit 0x2 and notifies property id 43, the id setVariable routes here.
     */
    public void setProject(@Nullable StoreProject project) {
        this.storeProject = project;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(@Nullable StoreWidgetViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setProject((StoreProject) variable);
        }
        else if (106 == variableId) {
            setViewModel((StoreWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The click passes the current project even when it is null; without a view model nothing
        // happens.
        StoreWidgetViewModel widgetViewModel = viewModel;
        StoreProject inStoreProject = storeProject;
        if(null != widgetViewModel) {
            widgetViewModel.selectProject(inStoreProject);
        }
    }

}
