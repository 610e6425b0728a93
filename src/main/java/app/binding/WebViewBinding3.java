package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.view.main.web.WebViewModel;

import kotlinx.coroutines.flow.StateFlow;
import app.inbox.InboxUnreadCountUseCase;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the web screen header. The title LiveData drives mUrlText and mCloseImage, the unread
 * count drives a badge on mTitleText, and tapping mThin opens the notification page. Set bits in
 * mDirtyFlags mark what executeBindings must re-read.
 */
public class WebViewBinding3 extends WebViewBinding2 implements com.lornera.wadiz.generated.callback.TraceClickListener.Listener {
    // Views the base class holds under other names.
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout = rootLayout;
    private final androidx.appcompat.widget.AppCompatImageView mCloseImage = closeImage;
    private final android.widget.TextView mTitleText = titleText;
    private final android.widget.TextView mUrlText = urlText;
    private final androidx.appcompat.widget.AppCompatImageView mThin = backImage;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // 5 is an index into the bindings array, and the super call reads bindings[5] for this
        // view. The two numbers must stay in step.
        sViewsWithIds.put(com.lornera.wadiz.R.id.divider, 5);
    }
    // listeners
    private final TraceClickListener mCallback3;

    public WebViewBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, and the private constructor reads indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WebViewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 is the title LiveData and slot 1 is the unread count. These
        // match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // The tags were only used to find views while mapping bindings, so they are cleared once
        // the views are held.
        this.mRootLayout.setTag(null);
        this.mCloseImage.setTag(null);
        this.mTitleText.setTag(null);
        this.mUrlText.setTag(null);
        this.mThin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 1);
        // Schedules the first full bind. The views show nothing bound until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 lies in every mask used by executeBindings (0xd
                // = 1101, 0xe = 1110, 0x8), so it alone forces a full rebind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 106 is accepted. Any other id returns false and changes nothing.
        if (106 == variableId) {
            setViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WebViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model re-reads the title and the unread
            // count and moves both registrations to its objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given when registering in executeBindings: 0 for the title, 1
        // for the unread count.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onProgressChanged((StateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty. Other ids return false and schedule nothing.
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
    /**
     * Handles slot 1, the unread count, and sets bit 0x2.
     */
    private boolean onProgressChanged(StateFlow<java.lang.Integer> viewModelInboxUnreadCountUseCaseUnreadCount, int fieldId) {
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
        // Take and clear the flags under the lock. A change arriving during the bind then sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelInboxUnreadCountUseCaseUnreadCountGet = null;
        boolean androidDatabindingsLiveDataImplAndroidxLifecycleLiveDataGetNull = false;
        WebViewModel viewModel = this.viewModel;
        java.lang.CharSequence androidDatabindingsLiveDataImplAndroidxLifecycleLiveDataGet1 = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelTitleLive = null;
        InboxUnreadCountUseCase viewModelInboxUnreadCountUseCase = null;
        StateFlow<java.lang.Integer> viewModelInboxUnreadCountUseCaseUnreadCount = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers the title (0x1), the view model (0x4) and a full rebind (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.titleLive
                            viewModelTitleLive = viewModel.getTitleLive();
                        }
                        // Also called with null, so the previous title LiveData is dropped when
                        // the view model or its LiveData is gone.
                        updateLiveDataRegistration(0, viewModelTitleLive);


                        if (viewModelTitleLive != null) {
                            // read viewModel.titleLive.getValue()
                            androidDatabindingsLiveDataImplAndroidxLifecycleLiveDataGet1 = viewModelTitleLive.getValue();
                        }


                        // read (viewModel.titleLive.getValue()) != (null)
                        androidDatabindingsLiveDataImplAndroidxLifecycleLiveDataGetNull = (androidDatabindingsLiveDataImplAndroidxLifecycleLiveDataGet1) != (null);
            }
            // 0xe covers the unread count (0x2), the view model (0x4) and a full rebind (0x8).
            if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.inboxUnreadCountUseCase
                            viewModelInboxUnreadCountUseCase = viewModel.getInboxUnreadCountUseCase();
                        }


                        if (viewModelInboxUnreadCountUseCase != null) {
                            // read viewModel.inboxUnreadCountUseCase.unreadCount
                            viewModelInboxUnreadCountUseCaseUnreadCount = viewModelInboxUnreadCountUseCase.getUnreadCount();
                        }
                // Called with null as well, which clears the old registration in slot 1.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelInboxUnreadCountUseCaseUnreadCount);


                if (viewModelInboxUnreadCountUseCaseUnreadCount != null) {
                    // read viewModel.inboxUnreadCountUseCase.unreadCount.getValue()
                    viewModelInboxUnreadCountUseCaseUnreadCountGet = viewModelInboxUnreadCountUseCaseUnreadCount.getValue();
                }
            }
        }
        // With no view model or no title value, both checked flags are false and mUrlText receives
        // null text.
        if ((dirtyFlags & 0xdL) != 0) {

            VisibilityBindingAdapter.setVisible(this.mCloseImage, androidDatabindingsLiveDataImplAndroidxLifecycleLiveDataGetNull);
            ViewExtensionsKt.setLiveVisibility(this.mCloseImage, androidDatabindingsLiveDataImplAndroidxLifecycleLiveDataGetNull, viewModel, null);
            TextViewBindingAdapter.setText(this.mUrlText, androidDatabindingsLiveDataImplAndroidxLifecycleLiveDataGet1);
            VisibilityBindingAdapter.setVisible(this.mUrlText, androidDatabindingsLiveDataImplAndroidxLifecycleLiveDataGetNull);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A missing view model, use case, observable or value reaches the adapter as a null
            // count.
            ViewExtensionsKt.setBadgeCount(this.mTitleText, viewModelInboxUnreadCountUseCaseUnreadCountGet, 99);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the full-rebind bit 0x8, because mCallback3 is final and never changes.
            ViewExtensionsKt.setTraceClick(this.mThin, null, this.mCallback3, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTraceClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        WebViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap is ignored while no view model is set.
        if (viewModelJavaLangObjectNull) {



            viewModel.openNotificationPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleLive
        flag 1 (0x2L): viewModel.inboxUnreadCountUseCase.unreadCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
