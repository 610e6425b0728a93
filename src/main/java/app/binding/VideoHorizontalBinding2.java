/*
 * Concrete binding for a horizontal video section: a title and a RecyclerView of videos under a
 * ConstraintLayout root. setModel stores the model, marks bit 0x1 and requests a rebind.
 * executeBindings reads the title and video list, substitutes a string resource when the title is
 * null, and pushes both into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornera.wadiz.R;


public class VideoHorizontalBinding2 extends VideoHorizontalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VideoHorizontalBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots, with the root at 0, the title at 1 and the list at 2, all found
        // through their layout tags because no id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoHorizontalBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is held in a private field so its tag can be cleared; nothing else in this
        // class reads it.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit; together with the model bit 0x1 it makes the 0x3 mask
                // that executeBindings checks.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 43 is handled and routed to setModel; any other id returns false.
        if (43 == variableId) {
            setModel((com.lornera.wadiz.network.dto.video.VideoHorizontalModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lornera.wadiz.network.dto.video.VideoHorizontalModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setModel call made during binding marks the
        // next pass dirty instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        com.lornera.wadiz.network.dto.video.VideoHorizontalModel model = this.model;
        // model.videos
        java.util.List<com.lornera.wadiz.network.dto.VideoYoutubeDataResponse> modelVideos = null;
        // model.title
        java.lang.String modelTitle = null;
        // model.title != null
        boolean modelTitleJavaLangObjectNull = false;
        // text shown in titleText
        java.lang.String displayTitle = null;



        // Example: a model with a title and five videos sets modelTitleJavaLangObjectNull to true.
        // A null model leaves both the title and the videos null, so the flag stays false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.videos
                    modelVideos = model.getVideos();
                    // read model.title
                    modelTitle = model.getTitle();
                }


                // read model.title != null
                modelTitleJavaLangObjectNull = (modelTitle) != (null);
            // The 0x8 and 0x4 bits are set only on the local copy and are not read afterwards.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // The resource string is fetched from the title view's Resources at bind time, and only on
        // passes where the 0x3 mask matches and the title is null.
        if ((dirtyFlags & 0x3L) != 0) {
            // without a title, fall back to a string resource
            displayTitle = modelTitleJavaLangObjectNull ? modelTitle : this.titleText.getResources().getString(R.string.video_horizontal_display_title_text);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, displayTitle);
            // The video list is passed as it is, so a null model hands null to the list adapter.
            ProjectListBindingAdapter.setItems(this.recyclerView, modelVideos, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
