/*
 * Binds a card with a profile image, a title and a button to a MyWadizOpenDisclosureModel and a
 * MyWadizMakerViewModel. A binding pass loads the model's photo URL and title into the views. On a
 * full refresh it also gives the button a plain click listener and a trace listener. Both
 * callbacks come back into this class and read the variables at that moment: the trace path posts
 * the model's trace data, and the click logs a store-dialog event or tracks the studio URL.
 * Setters and executeBindings share mDirtyFlags under a lock.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class MakerDisclosureBinding extends MyWadizMakerBinding7 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // This view is found through its id rather than a tag, and lands in slot 4 of the
        // five-slot array the constructor reads.
        sViewsWithIds.put(com.lornera.wadiz.R.id.disclosure_barrier, 4);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    // listeners
    @Nullable
    private final com.lornera.wadiz.analytics.TraceClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public MakerDisclosureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MakerDisclosureBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slot order: 0 is the card root, 1 the profile image, 2 the title, 3 the button and 4 the
        // view found by id.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.profileImage.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        this.mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It falls inside the 0x5 view mask and the 0x4
                // listener mask, so one pass after invalidateAll sets the image, the title and
                // both listeners.
                mDirtyFlags = 0x4L;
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
        if (43 == variableId) {
            setDisclosureModel((com.lornera.wadiz.model.mypage.MyWadizOpenDisclosureModel) variable);
        }
        else if (106 == variableId) {
            setMakerViewModel((com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDisclosureModel(@Nullable com.lornera.wadiz.model.mypage.MyWadizOpenDisclosureModel DisclosureModel) {
        this.disclosureModel = DisclosureModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setMakerViewModel(@Nullable com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel MakerViewModel) {
        this.makerViewModel = MakerViewModel;
        synchronized(this) {
            // The view-model bit 0x2 is in no mask that executeBindings tests, so no view changes.
            // The model is used only when the button is clicked or traced.
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String disclosureModelPhotoUrl = null;
        java.lang.String disclosureModelTitle = null;
        com.lornera.wadiz.model.mypage.MyWadizOpenDisclosureModel disclosureModel = this.disclosureModel;

        // 0x5 is the disclosure bit 0x1 plus the refresh bit 0x4. A null model leaves both strings
        // null, and they are still passed on: the loader gets a null URL and the title is set to
        // null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (disclosureModel != null) {
                    // read disclosureModel.photoUrl
                    disclosureModelPhotoUrl = disclosureModel.getPhotoUrl();
                    // read disclosureModel.title
                    disclosureModelTitle = disclosureModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The zeros, null and false values are fixed loader options for this card, not values
            // taken from the model.
            ViewExtensionsKt.loadImageWithOptions(this.profileImage, disclosureModelPhotoUrl, 0, 0, null, false, 0f, 0f, false, false);
            TextViewBindingAdapter.setText(this.titleText, disclosureModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // One call gives the button both listeners: mCallback1 as the plain OnClickListener
            // and mCallback2 as the trace listener.
            ViewExtensionsKt.setTraceClick(this.mboundView3, (android.view.View.OnClickListener)mCallback1, mCallback2, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnTraceClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // makerViewModel
        com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel makerViewModel = this.makerViewModel;
        // disclosureModel
        com.lornera.wadiz.model.mypage.MyWadizOpenDisclosureModel disclosureModel = this.disclosureModel;
        // Nothing is posted unless both variables are set; getTraceModel is always asked with
        // true.
        if (makerViewModel != null && disclosureModel != null) {

            makerViewModel.postTrace(disclosureModel.getTraceModel(true));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // disclosureModel.isStore()
        boolean disclosureModelIsStore = false;
        // makerViewModel
        com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel makerViewModel = this.makerViewModel;
        // disclosureModel
        com.lornera.wadiz.model.mypage.MyWadizOpenDisclosureModel disclosureModel = this.disclosureModel;
        // makerViewModel != null
        boolean makerViewModelJavaLangObjectNull = false;
        // disclosureModel != null
        boolean disclosureModelJavaLangObjectNull = false;

        disclosureModelJavaLangObjectNull = (disclosureModel) != (null);
        // Example: a non-null model whose isStore() is true, with a set view model, gives
        // trackEvent("SHOW_STORE_DIALOG", studioUrl). The same model with isStore() false gives
        // trackUrl(studioUrl). A null disclosure model or a null view model makes the click do
        // nothing.
        if (disclosureModelJavaLangObjectNull) {

            disclosureModelIsStore = disclosureModel.isStore();
            if (disclosureModelIsStore) {
                // makerViewModel != null
                makerViewModelJavaLangObjectNull = (makerViewModel) != (null);
                if (makerViewModelJavaLangObjectNull) {

                    makerViewModel.trackEvent("SHOW_STORE_DIALOG", disclosureModel.getStudioUrl());
                }
            }
            else {
                // makerViewModel != null
                makerViewModelJavaLangObjectNull = (makerViewModel) != (null);
                if (makerViewModelJavaLangObjectNull) {

                    makerViewModel.trackUrl(disclosureModel.getStudioUrl());
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): disclosureModel
        flag 1 (0x2L): makerViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
