/*
 * Binds a VideoCardModel's video list into a RecyclerView inside a ConstraintLayout root that also
 * holds a title text. The constructor maps three slots, keeps the root in a private field, clears
 * tags and marks everything dirty. setCardModel, or setVariable with id 43, sets bit 0x1 and
 * requests a rebind. executeBindings hands the model's videos to
 * ProjectListBindingAdapter.setItems whenever bit 0x1 or the refresh bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.video.VideoCardModel;

import java.util.List;

public class VideoCardBinding3 extends VideoCardBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is found by the titleText id, while slots 0 and 1 come from binding tags.
        sViewsWithIds.put(R.id.titleText, 2);
    }
    private final ConstraintLayout rootLayout;

    public VideoCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title text and the list go to the base class. The root slot is not a base parameter,
        // so it is kept in the private field below.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the tagged root and list have their tags cleared; the title was found by id
        // instead.
        this.rootLayout.setTag(null);
        this.cardList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass fills the list even without a
                // model, passing null.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 43 is accepted, and other ids return false.
        if (43 == variableId) {
            setCardModel((VideoCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardModel(VideoCardModel CardModel) {
        this.mCardModel = CardModel;
        synchronized(this) {
            // The OR keeps a pending refresh bit 0x2 alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and zeroes the flags under the setters' lock, so a model set during binding
            // stays marked for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        VideoCardModel cardModel = mCardModel;
        List cardModelVideos = null;
        // Example: dirty 0x1 after setCardModel(model) sends model.getVideos() to the list, while
        // a null model sends null instead.
        if ((dirtyFlags & 0x3L) != 0) {

                if (cardModel != null) {
                    cardModelVideos = cardModel.getVideos();
                }

                ProjectListBindingAdapter.setItems(this.cardList, cardModelVideos, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
