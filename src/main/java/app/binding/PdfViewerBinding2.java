/*
 * Binds a screen's title text and close button to a view model. The title comes from one
 * observable field watched in slot 0. A change there, a new view model or invalidateAll sets a
 * dirty bit and requests a rebind. executeBindings then rereads the title and sets it on the text
 * view. The close button's click goes back to the view model as a fixed event code.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.pdf.PdfViewerViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class PdfViewerBinding2 extends PdfViewerBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final ConstraintLayout container = contentContainer;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root container, progress bar and web view get slots 3 to 5 only so the base class
        // receives them; none has an expression here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.web_view, 5);
    }

    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Bit 1 is the title field, 2 a new view model and 4 a full invalidation; the initial -1 lasts
     * only until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PdfViewerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PdfViewerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single title observable. Slot 0 is the content
        // container, and slots 1 and 2 are the close button and the title text.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[3],
                (AppCompatImageView) bindings[1], (ProgressBar) bindings[4], (AppCompatTextView) bindings[2],
                (WebView) bindings[5]);
        // container is copied from contentContainer by a field initializer, which runs once the
        // base constructor returns, so it is already set at this point.
        this.container.setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        this.mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((PdfViewerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PdfViewerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PdfViewerViewModel viewModel = this.viewModel;
        String titleGet = null;
        // Mask 7 rereads the title on any bit, so a new model re-registers slot 0 against that
        // model's field.
        long dirtyFlagsOrTitle = dirtyFlags & 7L;
        ObservableField<String> title = null;
        if (dirtyFlagsOrTitle != 0L) {
            if (viewModel != null) {
                title = viewModel.getTitle();
            }
            updateRegistration(0, title);
            if (title != null) {
                titleGet = title.get();
            }
        }
        // The click listener is attached only on a full invalidation, which the constructor
        // triggers.
        if ((dirtyFlags & 4L) != 0L) {
            ViewExtensionsKt.setTraceClick(this.closeButton, this.mCallback1, null, null);
        }
        if (dirtyFlagsOrTitle != 0L) {
            // Receives null when the model or its title field is null.
            TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time, so with none set the click is dropped. The source
        // id is not checked because there is one click source.
        PdfViewerViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.postEmptyIntEvent(65281);
        }
    }
}
