/*
 * Binds a notice popup to a NoticePopupViewModel: the visible flag shows or hides the root layout,
 * and the current banner supplies the icon's image and content description. Changes arrive as
 * dirty bits from setViewModel, invalidateAll and two observable handlers, and executeBindings
 * re-reads only the flagged parts. Three click callbacks, told apart by source id, forward taps on
 * the icon, title and action text to the model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.SydaTraBanner;
import com.lornera.wadiz.view.main.NoticePopupViewModel;


public class NoticePopupBinding2 extends NoticePopupBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final androidx.appcompat.widget.AppCompatImageView mIconImage = iconImage;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public NoticePopupBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has four slots: 0 the root LinearLayout, 1 the icon, 2 the title and
        // 3 the action text; no view is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoticePopupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, for visible and banner.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.mIconImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        // Source ids are 1 for the icon, 2 for the title and 3 for the action text;
        // _internalCallbackOnClick switches on them.
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks 0xd and 0xe and alone guards the click listeners, so
                // one full invalidation rebinds every view and attaches all three listeners.
                mDirtyFlags = 0x8L;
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
        if (106 == variableId) {
            setViewModel((NoticePopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NoticePopupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in 0xd and 0xe, so both observables are read and re-registered for the new
            // model; the listeners stay, since they look up this.viewModel when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.visible and slot 1 viewModel.banner, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onBannerChanged((androidx.databinding.ObservableField<SydaTraBanner>) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        // Only the whole-value change id 0 sets the bit; returning true makes the base class
        // schedule the rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBannerChanged(androidx.databinding.ObservableField<SydaTraBanner> ViewModelBanner, int fieldId) {
        // Same rule for the banner, recorded as bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step so a change during binding is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBannerGetFlatTitle = null;
        SydaTraBanner viewModelBannerGet = null;
        boolean viewModelVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        NoticePopupViewModel viewModel = this.viewModel;
        java.lang.String viewModelBannerGetImage = null;
        androidx.databinding.ObservableField<SydaTraBanner> viewModelBanner = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines visible 0x1, model 0x4 and full invalidation 0x8.
            if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.visible
                            viewModelVisible = viewModel.getVisible();
                        }
                updateRegistration(0, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
            }
            // 0xe combines banner 0x2, model 0x4 and full invalidation 0x8.
            if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.banner
                            viewModelBanner = viewModel.getBanner();
                        }
                updateRegistration(1, viewModelBanner);


                if (viewModelBanner != null) {
                    // read viewModel.banner.get()
                    viewModelBannerGet = viewModelBanner.get();
                }


                // A null model, observable or banner leaves image and title null, and those nulls
                // are passed on to the icon below.
                if (viewModelBannerGet != null) {
                    // read viewModel.banner.get().getImage()
                    viewModelBannerGetImage = viewModelBannerGet.getImage();
                    // read viewModel.banner.get().getFlatTitle()
                    viewModelBannerGetFlatTitle = viewModelBannerGet.getFlatTitle();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            ViewExtensionsKt.setTraceClick(this.titleText, this.mCallback2, null, null);
            ViewExtensionsKt.setTraceClick(this.mIconImage, this.mCallback1, null, null);
            ViewExtensionsKt.setTraceClick(this.actionText, this.mCallback3, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if (getBuildSdkInt() >= 4) {
                // The banner's flat title becomes the icon's content description, set only when
                // the build SDK is 4 or higher.
                this.mIconImage.setContentDescription(viewModelBannerGetFlatTitle);
            }
            // The image string is loaded with fixed option values; description and image come from
            // the same banner snapshot.
            ViewExtensionsKt.loadImageWithOptions(this.mIconImage, viewModelBannerGetImage, 0, 0, null, false, 0.0f, 0.0f, false, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A missing model or observable leaves viewModelVisibleGet false, which hides the
            // whole popup root.
            VisibilityBindingAdapter.setVisible(this.mboundView0, viewModelVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NoticePopupViewModel viewModel = this.viewModel;



        // Each case does nothing when the model is null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // A tap on the icon calls showEvent.
                    viewModel.showEvent();
                }
                break;
            }
            case 2: {
                // viewModel
                NoticePopupViewModel viewModel1 = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;



                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {

                    // A tap on the title passes the notice_popup_m_title_text string, read from
                    // titleText's resources at click time, to closePopup.
                    viewModel1.closePopup(titleText.getResources().getString(R.string.notice_popup_m_title_text));
                }
                break;
            }
            case 3: {
                // viewModel
                NoticePopupViewModel viewModel1 = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;



                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {

                    // A tap on the action text passes the notice_popup_m_action_text string to
                    // dismissForToday.
                    viewModel1.dismissForToday(actionText.getResources().getString(R.string.notice_popup_m_action_text));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel.banner
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
