/*
 * Binds a coming-soon card: a data object supplies the thumbnail, maker name, title and due-date
 * text, and a notification state flow drives the action button's state. Each setter records a
 * dirty bit under the instance lock and requests a rebind. executeBindings takes a snapshot of
 * those bits, clears them, and updates only the views whose bits are set. The notification flow is
 * registered as observed field 0, so a change in it sets bit 0x1 through onFieldChange and re-runs
 * only the button-state step. Taps on the card reach two callbacks: one posts the trace to the
 * view model, and the other passes the link URL to it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.home.ComingSoonDto;
import com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ComingSoonBindingImpl extends ComingSoonBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    /**
     * No included layouts and no extra id-only views, so the tagged views alone make up the
     * bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout cardLayout;
    // listeners
    private final View.OnClickListener linkClickListener;
    private final TraceClickListener traceClickListener;

    public ComingSoonBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array for the tagged views at indices 0 to 4 that the
        // constructor below reads.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ComingSoonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The only one is field 0, the notification
        // flow registered in executeBindings.
        super(bindingComponent, root, 1
            , (ShapeableImageView) bindings[1]
            , (MaterialButton) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Clearing the tags that mapBindings used to find the views keeps those markers out of
        // later view tag lookups.
        this.thumbnail.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        traceClickListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        linkClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first binding pass fills every view and wires the
        // clicks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 alone passes every mask in executeBindings
                // (0x10 & 0x13 and 0x10 & 0x12 are both non-zero), so one bit forces a full bind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so callers can tell that the
        // variable was ignored.
        if (43 == variableId) {
            setComingSoon((ComingSoonDto) variable);
        }
        else if (9 == variableId) {
            setTrace((TraceModel) variable);
        }
        else if (106 == variableId) {
            setViewModel((VideoPlayDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 appears in both the 0x13 and 0x12 masks, so a new data object rebinds the texts, the
     * image and the button state.
     */
    public void setComingSoon(@Nullable ComingSoonDto ComingSoon) {
        this.comingSoon = ComingSoon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setTrace(@Nullable TraceModel Trace) {
        // Bit 0x4 is tested by no mask in executeBindings, so the rebind changes no views. The
        // trace is only read when the card is tapped.
        this.trace = Trace;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(@Nullable VideoPlayDetailViewModel ViewModel) {
        // As with the trace, bit 0x8 drives no view update. The view model is used only inside the
        // click callbacks.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the notification flow. Any other id is not observed here and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeComingSoonNotification((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComingSoonNotification(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ComingSoonNotification, int fieldId) {
        // field id 0 means any property of the observed flow changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed for the new flow value.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed together under the lock, so a setter that runs during
        // binding sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> comingSoonNotification = null;
        java.lang.String comingSoonMakerName = null;
        java.lang.String comingSoonTitle = null;
        java.lang.String comingSoonThumbnail = null;
        boolean safeUnboxAndroidxDatabindingViewDataBindingSafeUnboxComingSoonNotificationGetValue = false;
        java.lang.Boolean comingSoonNotificationGetValue = null;
        java.lang.String actionButtonAndroidStringActionButtonDueDayGetComingSoonDueDateNotification = null;
        java.lang.String comingSoonDueDateNotification = null;
        ComingSoonDto comingSoon = this.comingSoon;

        // Mask 0x13 covers a flow change, a new data object or a full invalidation. For example, a
        // flow emission alone gives 0x1: this block runs, the nested 0x12 block is skipped, and
        // only the button state is refreshed.
        if ((dirtyFlags & 0x13L) != 0) {



                if (comingSoon != null) {
                    // read comingSoon.notificationFlow
                    comingSoonNotification = comingSoon.isNotificationFlow();
                    // read comingSoon.dueDateNotification
                    comingSoonDueDateNotification = comingSoon.getDueDateNotification();
                }
                // observe the notification flow as local field 0
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, comingSoonNotification);

                // If the data object or its flow is null, the unboxed flag keeps its default of
                // false.
                if (comingSoonNotification != null) {
                    // read comingSoon.notification.getValue()
                    comingSoonNotificationGetValue = comingSoonNotification.getValue();
                    // read AndroidxDatabindingViewDataBindingSafeUnbox(comingSoon.notification.getValue())
                    safeUnboxAndroidxDatabindingViewDataBindingSafeUnboxComingSoonNotificationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(comingSoonNotificationGetValue);

                }
            // The texts and the image depend only on the data object or a full invalidation, not
            // on the flow, so the flow bit 0x1 is left out of this mask.
            if ((dirtyFlags & 0x12L) != 0) {




                if (comingSoon != null) {
                    // read comingSoon.makerName
                    comingSoonMakerName = comingSoon.getMakerName();
                    // read comingSoon.title
                    comingSoonTitle = comingSoon.getTitle();
                    // read comingSoon.dueDateNotification
                    comingSoonDueDateNotification = comingSoon.getDueDateNotification();
                    // read comingSoon.thumbnail
                    comingSoonThumbnail = comingSoon.getThumbnail();
                }


                // format the due date into the action button's label
                actionButtonAndroidStringActionButtonDueDayGetComingSoonDueDateNotification = this.actionButton.getResources().getString(R.string.coming_soon_action_button_string_action_text, comingSoonDueDateNotification);
            }
        }
        // Bit 0x10 is set only by invalidateAll, so the 8 dp corner radius and the click wiring
        // are applied once per invalidation, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewExtensionsKt.setCornerRadiusDp(this.thumbnail, 8);
            ViewExtensionsKt.setTraceClick(this.cardLayout, this.linkClickListener, this.traceClickListener, null);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            ViewExtensionsKt.loadImageWithOptions(this.thumbnail, comingSoonThumbnail, 0, 0, null, false, 0.0f, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.actionButton, actionButtonAndroidStringActionButtonDueDayGetComingSoonDueDateNotification);
            TextViewBindingAdapter.setText(this.titleText, comingSoonMakerName);
            TextViewBindingAdapter.setText(this.descriptionText, comingSoonTitle);
        }
        if ((dirtyFlags & 0x13L) != 0) {


            // The due date was also read in the 0x13 block, so a flow-only pass still passes the
            // current due date along with the new notification state.
            ViewExtensionsKt.setNotificationButton(this.actionButton, safeUnboxAndroidxDatabindingViewDataBindingSafeUnboxComingSoonNotificationGetValue, comingSoonDueDateNotification, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        VideoPlayDetailViewModel viewModel = this.viewModel;
        // trace
        TraceModel trace = this.trace;



        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the tap does nothing. The trace is passed on even when it is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.postTrace(trace);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        VideoPlayDetailViewModel viewModel = this.viewModel;
        // comingSoon
        ComingSoonDto comingSoon = this.comingSoon;
        // comingSoon != null
        boolean comingSoonJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The link URL is forwarded only when both the view model and the data object are present.
        // Otherwise the tap is ignored.
        comingSoonJavaLangObjectNull = (comingSoon) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            if (comingSoonJavaLangObjectNull) {

                viewModel.trackUrl(comingSoon.getLinkUrl());
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comingSoon.notification
        flag 1 (0x2L): comingSoon
        flag 2 (0x4L): trace
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
