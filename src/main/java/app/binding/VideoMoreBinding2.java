/*
 * Connects the more-sheet layout to its view model. The constructor maps the views into slots,
 * marks everything dirty and schedules a rebind. That rebind attaches one click listener to the
 * root, and every click reaches _internalCallbackOnClick, which reads whichever view model is set
 * at that moment. mDirtyFlags, guarded by this object's lock, records what changed between
 * rebinds: 0x2 for a full invalidate and 0x1 for a new view model. Only the 0x2 bit touches a
 * view, since the image, title and subtitle carry no expressions.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lornera.wadiz.R;
import com.lornera.wadiz.view.video.dialog.more.VideoMoreViewModel;

/**
 * Binds the video 'more' bottom sheet. A tap on the sheet's row opens the survey form through the view model.
 */
public class VideoMoreBinding2 extends VideoMoreBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers in the array mapBindings returns: slot 0 is the root layout, and slots 1 to
        // 3 are the image, title and subtitle, in the order the private constructor casts them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.subtitle_view, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 before any
     * rebind can run.
     */
    private long mDirtyFlags = -1;

    public VideoMoreBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VideoMoreBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Source id 1 comes back as sourceId on each click; with a single callback here it is
        // never checked.
        mCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 106 is the id this binding uses for the view model variable, the same id setViewModel
        // notifies; any other id returns false as not handled.
        if (106 == variableId) {
            setViewModel((VideoMoreViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable VideoMoreViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            // This bit alone makes executeBindings do nothing visible: the click path reads the
            // view model at tap time, so no view needs updating.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidate, so replacing the view model does not reattach the
            // listener.
            this.rootLayout.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        VideoMoreViewModel viewModel = this.viewModel;
        // With no view model set, a tap is ignored.
        if (viewModel != null) {
            viewModel.openSurveyForm();
        }
    }
}
