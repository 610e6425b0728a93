/*
 * Binds the notification inbox header. Whether the inbox is empty picks the title string; together
 * with the view model's logged-in LiveData, it also sets the title and button visibility and the
 * bold span size. The LiveData is registered as observable field 0, so its changes reach
 * onFieldChange, set bit 0 and trigger a rebind without any setter call. The button gets a click
 * callback that posts an open-notification event and a trace callback that posts a trace built
 * from the header. Both callbacks read the current fields only when clicked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.network.dto.inbox.InboxHeader;
import com.lornera.wadiz.view.main.home.mynews.MyNewsViewModel;


public class NewsInboxHeaderBinding extends InboxHeaderBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener openSettingCallback;
    @Nullable
    private final TraceClickListener openNotificationCallback;

    // bit 0: logged-in live data, 1: inboxHeader, 2: viewModel, 3: initial binding
    private long dirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts sIncludes2 = null;
        sIncludes = sIncludes2;
        sViewsWithIds = null;
    }

    public NewsInboxHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean buttonVisible = false;
        boolean inboxEmpty;
        String title;
        boolean loggedOut;
        int boldSize;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InboxHeader inboxHeader = this.inboxHeader;
        MyNewsViewModel myNewsViewModel = this.viewModel;
        // Mask 15 matches any of the four bits, so any change, including a LiveData update, reruns
        // the whole derivation.
        if ((dirtyFlags & 15) != 0) {
            // A null header counts as not empty.
            inboxEmpty = inboxHeader != null ? inboxHeader.isInboxEmpty() : false;
            if ((dirtyFlags & 15) != 0) {
                // These branch bits, and the ones added below, go into the local copy only. Of
                // them, bit 32 (logged out) is read later to compute the button value.
                if (inboxEmpty) {
                    dirtyFlags |= 2176;
                } else {
                    dirtyFlags |= 1088;
                }
            }
            androidx.lifecycle.LiveData loggedIn;
            if (myNewsViewModel != null) {
                loggedIn = myNewsViewModel.getLoggedIn();
            } else {
                loggedIn = null;
            }
            // This registers the LiveData as observed field 0 and replaces any earlier
            // registration. With a null view model the registration is cleared, so replacing the
            // view model moves the observer.
            updateLiveDataRegistration(0, loggedIn);
            // The title string is resolved here even when the title will end up hidden.
            title = this.title.getResources().getString(inboxEmpty ? R.string.news_inbox_header_title_text_6 : R.string.news_inbox_header_title_text_7);
            // A null LiveData or a null value unboxes to false, so the header treats the user as
            // logged out.
            boolean shouldDisplay = ViewDataBinding.safeUnbox(loggedIn != null ? (Boolean) loggedIn.getValue() : null);
            if ((dirtyFlags & 15) != 0) {
                if (shouldDisplay) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            loggedOut = !shouldDisplay;
            // boldSize is 38 when logged in and 0 otherwise. It is passed to setBoldSpan alongside
            // the fixed 25.
            boldSize = shouldDisplay ? 38 : 0;
            if ((dirtyFlags & 15) != 0) {
                if (loggedOut) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        } else {
            title = null;
            inboxEmpty = false;
            boldSize = 0;
            loggedOut = false;
        }
        // The title shows when the inbox is empty or the user is logged out. For example, logged
        // in with items gives false, so the title is hidden.
        boolean titleVisible = (dirtyFlags & 15) != 0 ? inboxEmpty ? true : loggedOut : false;
        // Bit 32 is set only when logged out, so the button shows only when logged out and the
        // inbox is not empty. Logged out with an empty inbox gives false.
        boolean button = (dirtyFlags & 32) != 0 ? !inboxEmpty : false;
        if ((dirtyFlags & 15) != 0 && loggedOut) {
            buttonVisible = button;
        }
        if ((dirtyFlags & 15) != 0) {
            VisibilityBindingAdapter.setVisibility(this.button, buttonVisible);
            VisibilityBindingAdapter.setVisibility(this.title, titleVisible);
            ViewExtensionsKt.setBoldSpan(this.title, title, 25, boldSize);
        }
        // The two callbacks are fixed objects built in the constructor, so they are installed only
        // on full invalidation.
        if ((dirtyFlags & 8) != 0) {
            ViewExtensionsKt.setTraceClick(this.button, this.openSettingCallback, this.openNotificationCallback, null);
        }
        // Mask 10 is bit 2 or bit 8, so the root's height follows the empty state when the header
        // changes, not when the login state changes.
        if ((dirtyFlags & 10) != 0) {
            ViewExtensionsKt.setHeightMatchParent(this.rootLayout, inboxEmpty);
        }
    }

    /**
     * Receives the fieldId from onFieldChange. Only 0 sets bit 0 and returns true, which tells the
     * library to schedule a rebind; other ids return false.
     */
    private boolean onEmptyChanged(@Nullable MutableLiveData<Boolean> liveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, View callbackArg_0) {
        MyNewsViewModel myNewsViewModel = this.viewModel;
        InboxHeader inboxHeader = this.inboxHeader;
        if (myNewsViewModel != null && inboxHeader != null) {
            // The view model and the header are both required, because the trace model comes from
            // the header.
            myNewsViewModel.postTrace(inboxHeader.clickTraceModelTurnOnNotificationSetting());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Only the view model is needed here; without it the click is dropped.
        MyNewsViewModel myNewsViewModel = this.viewModel;
        if (myNewsViewModel != null) {
            myNewsViewModel.postEmptyStringEvent("EVENT_OPEN_NOTIFICATION");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setInboxHeader(@Nullable InboxHeader inboxHeader) {
        this.inboxHeader = inboxHeader;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is covered by masks 15, 8 and 10, so the first pass binds everything and
            // installs the callbacks.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable MyNewsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observable field 0, the logged-in LiveData, is tracked.
        if (localFieldId != 0) {
            return false;
        }
        return onEmptyChanged((MutableLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (43 == variableId) {
            setInboxHeader((InboxHeader) variable);
        } else if (106 != variableId) {
            return false;
        } else {
            setViewModel((MyNewsViewModel) variable);
        }
        return true;
    }

    private NewsInboxHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the one observable field slot used by the LiveData. Slot 2 is the button
        // and slot 1 the title.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[2], (TextView) bindings[1]);
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are passed back to the callbacks, which do not use them.
        this.openNotificationCallback = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        this.openSettingCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

}
