/*
 * Binds a collapsing-header benefit list screen to its view model with Android data binding. The
 * constructor maps the inflated views into an 11-slot array, including an embedded network-error
 * card binding, and then calls invalidateAll to schedule a first pass. Observable changes and
 * setViewModel only set bits in dirtyFlags and request a rebind. executeBindings later snapshots
 * those bits, re-reads only the affected view model values, registers for their future changes and
 * pushes them to the views. A swipe on the refresh layout calls the view model's activate(), and
 * the card binding shares this binding's lifecycle owner, invalidation, pending check and bind
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.benefit.BenefitListModel;
import com.lornera.wadiz.view.benefit.event.BenefitListViewModel;

import java.util.List;


public class BenefitListBinding2 extends BenefitListBinding implements com.lornera.wadiz.generated.callback.OnRefreshListener.Listener {

    /**
     * Include table: the layout in binding slot 0 embeds layout_network_error, and that layout's
     * binding is stored at slot 8 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without binding tags are found by id instead: the app bar goes to slot 9 and the
     * collapsing toolbar to slot 10.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final SwipeRefreshLayout refreshLayout;

    @NonNull
    private final LottieAnimationView loadingAnimation;

    @NonNull
    private final SupportCardBinding networkErrorBinding;

    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Bit set of pending work, guarded by synchronized(this): 1 thumbnail URL, 2 benefit list, 4
     * error-visible flag, 8 enabled flag, 16 connectivity flag, 32 view model replaced, 64 full
     * rebind. Bits 128 and above exist only in the local copy inside executeBindings.
     */
    private long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_network_error"}, new int[]{8}, new int[]{R.layout.layout_network_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.collapsing_toolbar, 10);
    }

    public BenefitListBinding2(@NonNull DataBindingComponent bindable, @NonNull View root) {
        // mapBindings fills 11 slots, which covers index 10, the highest index used by sIncludes
        // and sViewsWithIds.
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 11, sIncludes, sViewsWithIds));
    }

    private BenefitListBinding2(DataBindingComponent bindable, View root, Object[] bindings) {
        // 5 is the number of observable local fields, ids 0 to 4, that onFieldChange dispatches
        // on.
        super(bindable, root, 5, (AppBarLayout)bindings[9], (CollapsingToolbarLayout)bindings[10], (CoordinatorLayout)bindings[0], (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[2], (RecyclerView)bindings[6], (Toolbar)bindings[3]);
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate each view.
        this.coordinator.setTag(null);
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        this.networkErrorBinding = (SupportCardBinding)bindings[8];
        // Registers the card as a child binding, so it is tied to this binding's rebinding.
        this.setContainedBinding(this.networkErrorBinding);
        this.rootLayout = (ConstraintLayout)bindings[1];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout)bindings[5];
        this.refreshLayout.setTag(null);
        this.loadingAnimation = (LottieAnimationView)bindings[7];
        this.loadingAnimation.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnRefresh, which does not use it.
        this.refreshListener = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings pushes every value and attaches
        // the refresh listener.
        this.invalidateAll();
    }

    // Swipe-to-refresh callback: reloads the list through the view model
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Reads the field once, so the null check and the call use the same reference; with no
        // view model a swipe does nothing.
        BenefitListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.activate();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 64 alone matches every mask tested in executeBindings,
            // so the other bits are not needed.
            this.dirtyFlags = 64L;
        }

        // The card keeps its own dirty state, so it has to be invalidated separately.
        this.networkErrorBinding.invalidateAll();

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the card also counts, because this binding's executeBindings runs the
        // card's bind pass.
        return this.networkErrorBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the card's LiveData observers follow the same lifecycle.
        this.networkErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 106 is the viewModel variable id, the same one passed to notifyPropertyChanged. Any
        // other id returns false, so the caller knows this layout has no such variable.
        if (106 == variableId) {
            this.setViewModel((BenefitListViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BenefitListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 32 makes every value that depends on the view model be re-read on the next pass,
            // which also moves each observer registration to the new model's observables.
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 is the thumbnail URL LiveData, 1 the benefit list LiveData, 2
        // getErrorVisible(), 3 getEnabled() and 4 getConnectivity(). Returning true requests a
        // rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeTitle((MutableLiveData)object, fieldId);
            case 1:
                return this.onChangeBenefitList((MutableLiveData)object, fieldId);
            case 2:
                return this.onChangeRefreshing((ObservableBoolean)object, fieldId);
            case 3:
                return this.onChangeVisible((ObservableBoolean)object, fieldId);
            case 4:
                return this.onChangeLoading((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(MutableLiveData<String> objectLiveData, int fieldId) {
        // Only a change reported with fieldId 0 marks the field dirty; any other id is ignored and
        // returns false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeBenefitList(MutableLiveData<List<BenefitListModel>> objectLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeRefreshing(ObservableBoolean objectObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Slot 2 holds getErrorVisible(), so bit 4 tracks that flag.
                this.dirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onChangeVisible(ObservableBoolean objectObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Slot 3 holds getEnabled(), so bit 8 feeds the refresh spinner.
                this.dirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onChangeLoading(ObservableBoolean objectObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Slot 4 holds getConnectivity(), so bit 16 feeds the visibility of the
                // network-error card.
                this.dirtyFlags |= 16L;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a change that arrives during the
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BenefitListViewModel viewModel = this.viewModel;
        int toolbarTopMargin;
        List benefitList;
        boolean refreshing;
        boolean networkError;
        String imageUrl;
        boolean hasImage;
        boolean benefitListMissing;

        // 127 covers bits 1 through 64. If none of them is set, every value keeps the default
        // assigned in the else branch.
        if ((dirtyFlags & 127L) != 0L) {
            // 97 = 64 | 32 | 1: a full rebind, a new view model or a thumbnail URL change.
            long imageDirty = dirtyFlags & 97L;
            if (imageDirty != 0L) {
                LiveData imageUrlLiveData;
                if (viewModel != null) {
                    imageUrlLiveData = viewModel.getThumbnailUrlLiveData();
                } else {
                    imageUrlLiveData = null;
                }

                // Re-registers slot 0 on every matching pass, so the LiveData of a new view model
                // replaces the old observer; passing null unregisters it.
                this.updateLiveDataRegistration(0, imageUrlLiveData);
                if (imageUrlLiveData != null) {
                    imageUrl = (String)imageUrlLiveData.getValue();
                } else {
                    imageUrl = null;
                }

                hasImage = imageUrl != null;
                if (imageDirty != 0L) {
                    dirtyFlags |= hasImage ? 1024L : 512L;
                }

                // Example: any non-null URL gives hasImage true and a toolbar top margin of 25; a
                // null URL gives false and 0.
                toolbarTopMargin = hasImage ? 25 : 0;
            } else {
                toolbarTopMargin = 0;
                hasImage = false;
                imageUrl = null;
            }

            // 98 = 64 | 32 | 2.
            if ((dirtyFlags & 98L) != 0L) {
                LiveData benefitListLiveData;
                if (viewModel != null) {
                    benefitListLiveData = viewModel.getBenefitList();
                } else {
                    benefitListLiveData = null;
                }

                this.updateLiveDataRegistration(1, benefitListLiveData);
                if (benefitListLiveData != null) {
                    benefitList = (List)benefitListLiveData.getValue();
                } else {
                    benefitList = null;
                }

                // A null list, including the case with no view model, is later passed on as the
                // loading-animation flag.
                benefitListMissing = benefitList == null;
            } else {
                benefitList = null;
                benefitListMissing = false;
            }

            // 104 = 64 | 32 | 8. The value read here comes from getEnabled() and is later given to
            // setRefreshing.
            if ((dirtyFlags & 104L) != 0L) {
                ObservableBoolean refreshingObservable;
                if (viewModel != null) {
                    refreshingObservable = viewModel.getEnabled();
                } else {
                    refreshingObservable = null;
                }

                this.updateRegistration(3, refreshingObservable);
                if (refreshingObservable != null) {
                    refreshing = refreshingObservable.get();
                } else {
                    refreshing = false;
                }
            } else {
                refreshing = false;
            }

            // 116 = 64 | 32 | 16 | 4. A change to the error-visible flag (bit 4) also re-reads
            // connectivity, because both values feed the card's visibility.
            long networkErrorDirty = dirtyFlags & 116L;
            if (networkErrorDirty != 0L) {
                ObservableBoolean networkErrorObservable;
                if (viewModel != null) {
                    networkErrorObservable = viewModel.getConnectivity();
                } else {
                    networkErrorObservable = null;
                }

                this.updateRegistration(4, networkErrorObservable);
                if (networkErrorObservable != null) {
                    networkError = !networkErrorObservable.get(); // the network-error flag: not connected
                } else {
                    networkError = false;
                }

                if (networkErrorDirty != 0L) {
                    // Bit 128 means the device is connected, so the error-visible flag must be
                    // checked below; bit 256 means disconnected.
                    if (networkError) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
            } else {
                networkError = false;
            }
        } else {
            toolbarTopMargin = 0;
            refreshing = false;
            benefitList = null;
            networkError = false;
            hasImage = false;
            benefitListMissing = false;
            imageUrl = null;
        }

        boolean errorState;
        // getErrorVisible() is read and registered in slot 2 only when connected. Example:
        // connectivity false gives networkError true, so the card is shown without reading this
        // flag.
        if ((dirtyFlags & 128L) != 0L) {
            ObservableBoolean errorStateObservable;
            if (viewModel != null) {
                errorStateObservable = viewModel.getErrorVisible();
            } else {
                errorStateObservable = null;
            }

            this.updateRegistration(2, errorStateObservable);
            if (errorStateObservable != null) {
                errorState = errorStateObservable.get();
            } else {
                errorState = false;
            }
        } else {
            errorState = false;
        }

        long errorViewDirty = dirtyFlags & 116L;
        // The card is shown when networkError or errorState is true, and this is computed only
        // when a bit in 116 is set.
        boolean showNetworkError = errorViewDirty != 0L ? (networkError ? true : errorState) : false;

        // Runs once per full rebind: it sets the back button's live visibility with null sources
        // and attaches the swipe listener.
        if ((dirtyFlags & 64L) != 0L) {
            ViewExtensionsKt.setLiveVisibility(this.backButton, null, null, null);
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }

        if ((dirtyFlags & 97L) != 0L) {
            // The thumbnail URL is loaded into shareButton. rootLayout is visible only when a URL
            // exists, and the toolbar's top margin becomes 25 or 0.
            ViewExtensionsKt.loadImageWithOptions(this.shareButton, imageUrl, 0, 0, null, false, 0.0F, 0.0F, false, false);
            VisibilityBindingAdapter.setVisible(this.rootLayout, hasImage);
            ViewExtensionsKt.setTopMarginDp(this.toolbar, toolbarTopMargin);
        }

        if ((dirtyFlags & 96L) != 0L) {
            // The card gets the same view model as both its view model and its item model, but
            // only when the model is replaced or on a full rebind.
            this.networkErrorBinding.setViewModel(viewModel);
            this.networkErrorBinding.setItemModel(viewModel);
        }

        if (errorViewDirty != 0L) {
            VisibilityBindingAdapter.setVisible(this.networkErrorBinding.getRoot(), showNetworkError);
        }

        if ((dirtyFlags & 104L) != 0L) {
            // The spinner state follows getEnabled().
            this.refreshLayout.setRefreshing(refreshing);
        }

        if ((dirtyFlags & 98L) != 0L) {
            // A null list is passed as true to setLoadingAnimation. The list itself, which may be
            // null, goes to the recycler view through setItems.
            ViewExtensionsKt.setLoadingAnimation(this.loadingAnimation, benefitListMissing);
            ProjectListBindingAdapter.setItems(this.recyclerView, benefitList, false, false);
        }

        // The card binds last, after it has received its view model and visibility in this pass.
        ViewDataBinding.executeBindingsOn(this.networkErrorBinding);
    }
}
