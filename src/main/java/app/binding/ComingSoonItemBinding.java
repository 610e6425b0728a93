/*
 * Binds one coming-soon item layout. From a ComingSoonInfo it shows an image, the corp name, the
 * title, an advertisement marker and an income-deduct marker. It sizes the card from a LiveData
 * taken from the notifier's use case, and it drives the notification button from a StateFlow on
 * the info. Each setter stores its variable, ORs one bit into mDirtyFlags and asks for a rebind;
 * executeBindings then takes and clears the flags under the lock and reruns only the view steps
 * whose mask overlaps them. Taps on the root and the button call back into this binding, which
 * reads presenter, trace, imageLoader, analytics or notifier at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Bits of mDirtyFlags: 0x1 means the getAspectRatio LiveData changed, 0x2 the notification
 * StateFlow emitted, 0x4 comingSoonInfo, 0x8 imageLoader, 0x10 presenter, 0x20 analytics, 0x40
 * trace, 0x80 notifier and 0x100 a full rebind. The imageLoader, presenter, analytics and trace
 * bits appear in no mask in executeBindings, because those variables are read only inside the
 * click callbacks.
 */
public class ComingSoonItemBinding extends ComingSoonBinding2 implements com.lornera.wadiz.generated.callback.AnalyticsClickListener.Listener, com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final androidx.appcompat.widget.AppCompatTextView subtitleView = caption;

    /**
     * Both are null: this layout has no included layouts and no views that mapBindings must
     * resolve by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 4 of the bindings array; its visibility follows the info's advertisement flag.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    @NonNull
    private final com.lornera.wadiz.analytics.AnalyticsClickListener mCallback2;
    /**
     * Built once in the constructor, each with this binding as its listener and a fixed source id.
     * Ids 1 and 3 are the cases that _internalCallbackOnClick switches on.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ComingSoonItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array with the layout's bound views, which the private
        // constructor casts and hands out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ComingSoonItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the getAspectRatio LiveData is field 0 and
        // the notification StateFlow is field 1.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.card.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.button.setTag(null);
        this.subtitleView.setTag(null);
        // Marks the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.lornera.wadiz.generated.callback.AnalyticsClickListener(this, 2);
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so this one bit makes the next
                // pass redo every step. Assigning rather than ORing also drops the all-ones
                // starting value.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter, observed-field change or invalidateAll until executeBindings
        // clears the flags.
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
            if (4 == variableId) {
                setAnalytics((com.lornera.wadiz.analytics.AnalyticsInterface) variable);
            }
            else if (43 == variableId) {
                setComingSoonInfo((com.lornera.wadiz.network.dto.vo.ComingSoonInfo) variable);
            }
            else if (48 == variableId) {
                setPresenter((app.ui.base.UiEvents) variable);
            }
            else if (106 == variableId) {
                setImageLoader((app.comingsoon.ComingSoonContract) variable);
            }
            else if (95 == variableId) {
                setTrace((com.lornera.wadiz.analytics.TraceModel) variable);
            }
            else if (102 == variableId) {
                setNotifier((sydatra.RewardComingSoonCollectionViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnalytics(@Nullable com.lornera.wadiz.analytics.AnalyticsInterface Analytics) {
        this.analytics = Analytics;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setComingSoonInfo(@Nullable com.lornera.wadiz.network.dto.vo.ComingSoonInfo ComingSoonInfo) {
        this.comingSoonInfo = ComingSoonInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable app.ui.base.UiEvents Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setImageLoader(@Nullable app.comingsoon.ComingSoonContract ImageLoader) {
        this.imageLoader = ImageLoader;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setTrace(@Nullable com.lornera.wadiz.analytics.TraceModel Trace) {
        this.trace = Trace;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setNotifier(@Nullable sydatra.RewardComingSoonCollectionViewModel Notifier) {
        this.notifier = Notifier;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeComingSoonInfoNotificationFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A change of the LiveData as a whole (field id 0) marks 0x1, which only mask 0x181 covers, so
     * only the card's aspect ratio is redone.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A StateFlow emission marks 0x2, which mask 0x106 covers. The info's plain fields are
     * skipped, and only the notification button is redone with the new value.
     */
    private boolean onChangeComingSoonInfoNotificationFlow(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ComingSoonInfoNotificationFlow, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass adds bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals so the whole pass works on one set of values even
        // if a setter runs meanwhile.
        com.lornera.wadiz.network.dto.vo.ComingSoonInfo comingSoonInfo = this.comingSoonInfo;
        sydatra.RewardComingSoonCollectionViewModel notifier = this.notifier;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String comingSoonInfoCorpName = null;
        com.lornera.wadiz.view.personal.FundingSoonNotiUseCase notifierFundingSoonNotiUseCase = null;
        java.lang.String dueDate = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> comingSoonInfoNotificationFlow = null;
        boolean comingSoonInfoIncomeDeduct = false;
        java.lang.String comingSoonInfoPhotoUrl = null;
        boolean safeUnboxComingSoonInfoAdvertisement = false;
        java.lang.String ViewModelTitle = null;
        java.lang.Boolean comingSoonInfoNotificationFlowValue = null;
        boolean comingSoonInfoNotificationFlowValueComingSoonInfoNotificationFlow = false;
        java.lang.Boolean comingSoonInfoAdvertisementAdvertisement = null;
        java.lang.String comingSoonInfoTitle = null;


        // Mask 0x106: the info changed, its StateFlow emitted, or a full rebind was requested.
        if ((dirtyFlags & 0x106L) != 0) {


            // The info's plain fields are read only for a new info or a full rebind. With a null
            // info they stay null or false.
            if ((dirtyFlags & 0x104L) != 0) {

                    if (comingSoonInfo != null) {
                        // read comingSoonInfo.corpName
                        comingSoonInfoCorpName = comingSoonInfo.getCorpName();
                        // read comingSoonInfo.photoUrl
                        comingSoonInfoPhotoUrl = comingSoonInfo.getPhotoUrl();
                        // read comingSoonInfo.title
                        comingSoonInfoTitle = comingSoonInfo.getTitle();
                        // read comingSoonInfo.isIncomeDeduct()
                        comingSoonInfoIncomeDeduct = comingSoonInfo.isIncomeDeduct();
                        // read comingSoonInfo.advertisement
                        comingSoonInfoAdvertisementAdvertisement = comingSoonInfo.getAdvertisement();
                    }
                    // safeUnbox turns a null advertisement Boolean into false, so a missing flag
                    // or a missing info counts as no advertisement.
                    safeUnboxComingSoonInfoAdvertisement = androidx.databinding.ViewDataBinding.safeUnbox(comingSoonInfoAdvertisementAdvertisement);
            }

            // The StateFlow and due date are read outside the inner block because the notification
            // button needs them even on a pass that carries only 0x2.
            if (comingSoonInfo != null) {
                // read comingSoonInfo.notificationFlow
                comingSoonInfoNotificationFlow = comingSoonInfo.isNotificationFlow();
                // read comingSoonInfo.dueDateNotification
                dueDate = comingSoonInfo.getDueDateNotification();
            }
            // Points local field 1 at the current info's StateFlow, which is null when the info is
            // null. Its emissions then return through onFieldChange as bit 0x2.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, comingSoonInfoNotificationFlow);


            // A null flow or a null value unboxes to false below.
            if (comingSoonInfoNotificationFlow != null) {
                // read comingSoonInfo.notificationFlow.getValue()
                comingSoonInfoNotificationFlowValue = comingSoonInfoNotificationFlow.getValue();
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(comingSoonInfo.notificationFlow.getValue())
                comingSoonInfoNotificationFlowValueComingSoonInfoNotificationFlow = androidx.databinding.ViewDataBinding.safeUnbox(comingSoonInfoNotificationFlowValue);
        }
        // Mask 0x181: the LiveData emitted, the notifier changed, or a full rebind. The chain
        // notifier, then getFundingSoonNotiUseCase, then getAspectRatio yields the LiveData, and a
        // null anywhere in the chain leaves it null.
        if ((dirtyFlags & 0x181L) != 0) {


                if (notifier != null) {
                    // read notifier.fundingSoonNotiUseCase
                    notifierFundingSoonNotiUseCase = notifier.getFundingSoonNotiUseCase();
                }


                if (notifierFundingSoonNotiUseCase != null) {
                    // read notifier.fundingSoonNotiUseCase.aspectRatio
                    viewModelTitle = notifierFundingSoonNotiUseCase.getAspectRatio();
                }
                // Keeps local field 0 observing whichever LiveData the chain now yields, so its
                // later changes mark 0x1.
                this.updateLiveDataRegistration(0, viewModelTitle);


                // Only the current value is used; it stays null if the chain broke.
                if (viewModelTitle != null) {
                    // read the current value of notifier.fundingSoonNotiUseCase.aspectRatio
                    ViewModelTitle = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // ViewModelTitle is the LiveData's value; viewModelTitle, in lower case, is the
            // LiveData itself.
            ViewExtensionsKt.setAspectRatio(this.card, ViewModelTitle);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // Mask 0x104 applies photoUrl to the image, the advertisement flag to slot 4, the
            // income-deduct flag to subtitle, corpName to title and the info's title to
            // subtitleView.
            ViewExtensionsKt.loadImageWithOptions(this.image, comingSoonInfoPhotoUrl, 0, 0, null, false, 0.0F, 0.0F, false, false);
            VisibilityBindingAdapter.setVisibility(this.mboundView4, safeUnboxComingSoonInfoAdvertisement);
            VisibilityBindingAdapter.setVisibility(this.subtitle, comingSoonInfoIncomeDeduct);
            TextViewBindingAdapter.setText(this.title, comingSoonInfoCorpName);
            TextViewBindingAdapter.setText(this.subtitleView, comingSoonInfoTitle);
        }
        // Listeners are attached only on a full rebind. They are fixed fields that read the
        // current variables when tapped, so a change of variable needs no rewiring.
        if ((dirtyFlags & 0x100L) != 0) {

            // The root gets both the plain click (id 1, which posts the trace) and the analytics
            // click (id 2, which opens the item). The button gets the debounced click with id 3.
            ViewExtensionsKt.setAnalyticsClick(this.mboundView0, this.mCallback1, this.mCallback2, null);
            ViewExtensionsKt.setDebounceClick(this.button, this.mCallback3);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            // With no info this receives false and a null due date.
            ViewExtensionsKt.setNotificationButton(this.button, comingSoonInfoNotificationFlowValueComingSoonInfoNotificationFlow, dueDate, null);
        }
    }

    @Override
    public final void _internalCallbackOnAnalyticsClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // imageLoader
        app.comingsoon.ComingSoonContract imageLoader = this.imageLoader;
        // comingSoonInfo
        com.lornera.wadiz.network.dto.vo.ComingSoonInfo comingSoonInfo = this.comingSoonInfo;
        // imageLoader != null
        boolean imageLoaderJavaLangObjectNull = false;
        // analytics
        com.lornera.wadiz.analytics.AnalyticsInterface analytics = this.analytics;



        imageLoaderJavaLangObjectNull = (imageLoader) != (null);
        if (imageLoaderJavaLangObjectNull) {



            imageLoader.openComingSoon(comingSoonInfo, analytics);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Switches on the id the listener was built with. Id 1 posts the trace to presenter, and
        // id 3 passes the info to notifier; any other id does nothing here.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // trace
                com.lornera.wadiz.analytics.TraceModel trace = this.trace;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                app.ui.base.UiEvents presenter = this.presenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.postTrace(trace);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // comingSoonInfo
                com.lornera.wadiz.network.dto.vo.ComingSoonInfo comingSoonInfo = this.comingSoonInfo;
                // notifier
                sydatra.RewardComingSoonCollectionViewModel notifier = this.notifier;


                if ((notifier) != (null)) {




                    // Only notifier is checked, so comingSoonInfo may be null here.
                    notifier.clickFundingSoonNotification(comingSoonInfo);
                }
                break;
            }
        }
    }
}
