/*
 * Binds one image picker cell: a root layout, an image and a count label. Four variables arrive
 * through setVariable or their setters, and each setter stores the value, sets its own dirty bit,
 * notifies its property id and requests a rebind. executeBindings reloads the image when the uri
 * changes, and refreshes the label's visibility and text when the count changes. The index and
 * view model drive no view. They are read only when the root is clicked, and the click forwards
 * count, uri and index to the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImagePickerItemBinding extends ImagePickerBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final androidx.appcompat.widget.AppCompatImageView imageView = pickerImage;
    private final androidx.appcompat.widget.AppCompatTextView countText = pickerLabel;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by resource id; the three views fill slots 0 to 2.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ImagePickerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImagePickerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // imageView and countText refer to the base class's pickerImage and pickerLabel, so these
        // calls clear the tags on those views.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 marks a full pass, and every mask in executeBindings includes it.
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
        // Ids 69, 31, 99 and 106 select the four setters, and any other id returns false. The
        // Integer casts let null through.
        if (69 == variableId) {
            setImageIndex((java.lang.Integer) variable);
        }
        else if (31 == variableId) {
            setImageCount((java.lang.Integer) variable);
        }
        else if (99 == variableId) {
            setImageUri((android.net.Uri) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.lornera.wadiz.view.gallery.ImagePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageIndex(java.lang.Integer ImageIndex) {
        this.imageIndex = ImageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setImageCount(java.lang.Integer ImageCount) {
        this.imageCount = ImageCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setImageUri(android.net.Uri ImageUri) {
        this.imageUri = ImageUri;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.lornera.wadiz.view.gallery.ImagePickerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        long dirtyFlags = 0;
        boolean javaLangIntegerNull = false;
        java.lang.String javaLangIntegerNullString = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer imageCount = this.imageCount;
        android.net.Uri imageUri = this.imageUri;
        // 0x12 is the count bit or the full-pass bit. safeUnbox turns a null count into 0, so the
        // label shows only for a count above zero. For example, a count of 3 gives visible true
        // and text "3", while null gives false and null text.
        if ((dirtyFlags & 0x12L) != 0) {

                    // read (imageCount) > 0
                    javaLangIntegerNull = (androidx.databinding.ViewDataBinding.safeUnbox(imageCount)) > (0);


                if (imageCount != null) {
                    // read imageCount.toString()
                    javaLangIntegerNullString = imageCount.toString();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached once on a full pass; the callback reads the fields when clicked, so it
            // never needs rebinding.
            ViewExtensionsKt.setTraceClick(this.rootLayout, this.mCallback1, null, null);
        }
        // 0x14 is the uri bit or the full-pass bit, so a change to index or view model alone (0x1
        // or 0x8) reloads nothing.
        if ((dirtyFlags & 0x14L) != 0) {

            ViewExtensionsKt.loadUriWithRadius(this.imageView, imageUri, 0, 0);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            VisibilityBindingAdapter.setVisible(this.countText, javaLangIntegerNull);
            TextViewBindingAdapter.setText(this.countText, javaLangIntegerNullString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // imageIndex
        java.lang.Integer imageIndex = this.imageIndex;
        // viewModel
        com.lornera.wadiz.view.gallery.ImagePickerViewModel viewModel = this.viewModel;
        // imageCount
        java.lang.Integer imageCount = this.imageCount;
        // imageUri
        android.net.Uri imageUri = this.imageUri;



        // sourceId is ignored since the root is the only click source. Locals hold the fields, so
        // the check and the call see the same view model; without one the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // These are the values stored at click time, which may be newer than what the last
            // binding pass displayed.
            viewModel.toggleImage(imageCount, imageUri, imageIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageIndex
        flag 1 (0x2L): imageCount
        flag 2 (0x4L): imageUri
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
