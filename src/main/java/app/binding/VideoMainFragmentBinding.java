/*
 * Drives the video home screen from a VideoMainViewModel and a PlayerStateHolder. The model
 * supplies a loading flow, a video list flow, connectivity and error flags and a remote config
 * switch, and the holder supplies player state. Each setter, each observed source and
 * invalidateAll raises its own bit in dirtyFlags and requests a rebind. executeBindings takes the
 * bits, derives further bits from the values it reads, and updates only the views whose inputs
 * changed. The included network error binding gets the model, its visibility and the lifecycle
 * owner, and runs at the end of every pass, while share button clicks come back through
 * _internalCallbackOnClick.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lornera.wadiz.R;
import com.lornera.wadiz.data.repository.RemoteConfigRepository;
import com.lornera.wadiz.network.dto.video.VideoMainModel;
import com.lornera.wadiz.view.video.main.VideoMainViewModel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import video.PlayerState;
import video.PlayerStateHolder;

import java.util.List;

public class VideoMainFragmentBinding extends VideoMainBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout container2;

    @NonNull
    private final SupportCardBinding networkErrorBinding;

    /**
     * Created once with source id 1 and attached to the share button on a full invalidation; its
     * clicks arrive in _internalCallbackOnClick.
     */
    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * Bits 0x1 to 0x10 are the observed sources loading, error flag, videos, player state and
     * connectivity, matching local fields 0 to 4; 0x20 is the view model, 0x40 the event handler
     * and 0x80 a full invalidation. executeBindings adds higher bits to its local copy only:
     * 0x100/0x200 for connectivity off/on, 0x400/0x800 for the switch false/true, 0x1000/0x2000
     * for the error view case and 0x4000/0x8000 for player state before/at READY.
     */
    private long dirtyFlags = -1L;

    static {
        // Fifteen slots: the root (0) includes layout_network_error with its binding at 9, slots
        // 10 to 14 are views found by id, and the rest are the views cast in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"layout_network_error"}, new int[]{9}, new int[]{R.layout.layout_network_error});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.menu_button, 12);
        sViewsWithIds.put(R.id.back_button, 13);
        sViewsWithIds.put(R.id.share_button, 14);
    }

    public VideoMainFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds)
        );
    }

    private VideoMainFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Five local observable fields, ids 0 to 4, which onFieldChange routes to the five
        // onChange methods.
        super(
                bindingComponent,
                view,
                5,
                (AppBarLayout) objects[1],
                (ConstraintLayout) objects[3],
                (CoordinatorLayout) objects[10],
                (CollapsingToolbarLayout) objects[11],
                (AppCompatImageView) objects[4],
                (AppCompatImageView) objects[6],
                (AppCompatImageView) objects[5],
                (LinearLayout) objects[7],
                (RecyclerView) objects[8],
                (Toolbar) objects[13],
                (AppCompatTextView) objects[14],
                (View) objects[12],
                (ViewPager2) objects[2]
        );

        this.appBar.setTag(null);
        this.container.setTag(null);
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        this.menuButton.setTag(null);
        this.tabBar.setTag(null);

        this.container2 = (ConstraintLayout) objects[0];
        this.container2.setTag(null);

        this.networkErrorBinding = (SupportCardBinding) objects[9];
        setContainedBinding(networkErrorBinding);

        list.setTag(null);
        pager.setTag(null);

        setRootTag(view);
        // Assigned before the first binding pass, which hands it to setTraceClick for the share
        // button.
        clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Each onChange method reacts only to field id 0, raising its own bit so the next pass
     * recomputes what depends on that source; any other id returns false and leaves the flags
     * alone.
     */
    private boolean onChangeLoading(StateFlow<Boolean> loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsRefreshing(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideos(MutableStateFlow<List<VideoMainModel>> videos, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeState(MutableLiveData<PlayerState> stateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        VideoMainViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.trackUrl("/web/main");
        }
    }

    @Override
    protected void executeBindings() {
        long dirty = 0;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoMainViewModel viewModel = this.viewModel;
        PlayerStateHolder eventHandler = this.eventHandler;

        boolean videoHomeGoneSydaTraUnboxed = false;
        boolean sydaTraVisible = false;
        Boolean viewModelLoadingValue = null;
        MutableStateFlow<List<VideoMainModel>> videos = null;
        boolean isVisibleGet = false;
        Boolean remoteConfigRepositoryVideoHomeGoneSydaTra = null;
        List<VideoMainModel> viewModelVideosValue = null;

        // 0xff covers every base bit, so this block runs for any change at all.
        if ((dirty & 0xffL) != 0) {
            // The switch is read on a new model, event handler, player state or full invalidation
            // (mask 0xe8), and a null repository or null result unboxes to false. For example, a
            // TRUE result sets 0x800, so the player state block below is skipped and the app bar
            // background is cleared.
            long sydaTraDirty = dirty & 0xe8L;
            if (sydaTraDirty != 0) {
                RemoteConfigRepository viewModelRemoteConfigRepository = null;
                if (viewModel != null) {
                    viewModelRemoteConfigRepository = viewModel.getRemoteConfigRepository();
                }
                if (viewModelRemoteConfigRepository != null) {
                    remoteConfigRepositoryVideoHomeGoneSydaTra = viewModelRemoteConfigRepository.videoHomeGoneSydaTra();
                }

                videoHomeGoneSydaTraUnboxed = ViewDataBinding.safeUnbox(remoteConfigRepositoryVideoHomeGoneSydaTra);

                if (sydaTraDirty != 0) {
                    if (videoHomeGoneSydaTraUnboxed) {
                        dirty |= 0x800L;
                    } else {
                        dirty |= 0x400L;
                    }
                }

                // sydaTraVisible is the inverse of the switch and is needed only by the views
                // updated under mask 0xa0.
                if ((dirty & 0xa0L) != 0) {
                    sydaTraVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!videoHomeGoneSydaTraUnboxed));
                }
            }

            if ((dirty & 0xa1L) != 0) {
                StateFlow<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoadingFlow();
                }
                // Points local field 0 at the current model's loading flow, so its later emissions
                // come back as bit 0x1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingValue = viewModelLoading.getValue();
                }
            }

            if ((dirty & 0xa4L) != 0) {
                if (viewModel != null) {
                    videos = viewModel.getHomeVideosFlow();
                }
                // The same for the video list on field 2; its value feeds the list adapter and the
                // empty check below.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, videos);
                if (videos != null) {
                    viewModelVideosValue = videos.getValue();
                }
            }

            long isVisibleDirty = dirty & 0xb6L;
            if (isVisibleDirty != 0) {
                ObservableBoolean viewModelIsVisible = null;
                if (viewModel != null) {
                    viewModelIsVisible = viewModel.getConnectivity();
                }
                // Connectivity is observed on field 4; its value picks 0x200 when on and 0x100
                // when off, and only the on case goes on to test for an empty list.
                updateRegistration(4, viewModelIsVisible);
                if (viewModelIsVisible != null) {
                    isVisibleGet = viewModelIsVisible.get();
                }

                if (isVisibleDirty != 0) {
                    if (isVisibleGet) {
                        dirty |= 0x200L;
                    } else {
                        dirty |= 0x100L;
                    }
                }
            }
        }

        // app bar background follows the load state only while the key visual is shown
        long stateDirty = dirty & 0x400L;
        Drawable appBarBackground = null;
        if (stateDirty != 0) {
            // Player state is observed on field 3 and comes from the event handler, so a null
            // handler leaves the state null.
            LiveData<PlayerState> state = null;
            if (eventHandler != null) {
                state = eventHandler.getState();
            }
            updateLiveDataRegistration(3, state);
            PlayerState stateValue = null;
            if (state != null) {
                stateValue = (PlayerState) state.getValue();
            }
            // This compares ordinals, so it depends on the declaration order of PlayerState. READY
            // and every constant after it select the first drawable. A missing state counts as
            // ordinal 0.
            boolean stateValueOrdinalReadyOrdinal =
                    (stateValue != null ? stateValue.ordinal() : 0) >= PlayerState.READY.ordinal();
            if (stateDirty != 0) {
                dirty |= stateValueOrdinalReadyOrdinal ? 0x8000L : 0x4000L;
            }
            Context context;
            int drawableId;
            if (stateValueOrdinalReadyOrdinal) {
                context = this.appBar.getContext();
                drawableId = R.drawable.video_main_fragment_drawable_id_icon_5;
            } else {
                context = this.appBar.getContext();
                drawableId = R.drawable.video_main_fragment_drawable_id_icon_6;
            }
            appBarBackground = AppCompatResources.getDrawable(context, drawableId);
        }

        boolean videosEmptyWhileVisible = false;
        if ((dirty & 0x200L) != 0) {
            if (viewModel != null) {
                // The list may not have been read above, because a connectivity change alone
                // (0x10) lies outside mask 0xa4, so it is read again here.
                videos = viewModel.getHomeVideosFlow();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, videos);
            if (videos != null) {
                viewModelVideosValue = videos.getValue();
            }
            // A null list counts as size 0 and is therefore treated as empty.
            videosEmptyWhileVisible = (viewModelVideosValue != null ? viewModelVideosValue.size() : 0) == 0;
        }

        long isVisibleDirty = dirty & 0xb6L;
        if (isVisibleDirty != 0) {
            // Being offline forces the empty case off; the result picks 0x2000 for an empty list
            // while online and 0x1000 otherwise.
            if (!isVisibleGet) {
                videosEmptyWhileVisible = false;
            }
            if (isVisibleDirty != 0) {
                if (videosEmptyWhileVisible) {
                    dirty |= 0x2000L;
                } else {
                    dirty |= 0x1000L;
                }
            }
        } else {
            videosEmptyWhileVisible = false;
        }

        long backgroundDirty = dirty & 0xe8L;
        // The background is kept only when its inputs changed and the switch is false; with the
        // switch true it is cleared to null, and with no change it is not applied at all.
        if (backgroundDirty == 0 || videoHomeGoneSydaTraUnboxed) {
            appBarBackground = null;
        }

        boolean isRefreshingGet = false;
        // The error flag is read and observed on field 1 only in the 0x1000 case, since an empty
        // list while online shows the error view whatever the flag says.
        if ((dirty & 0x1000L) != 0) {
            ObservableBoolean isRefreshing = null;
            if (viewModel != null) {
                isRefreshing = viewModel.getErrorVisible();
            }
            updateRegistration(1, isRefreshing);
            if (isRefreshing != null) {
                isRefreshingGet = isRefreshing.get();
            }
        }

        long networkErrorDirty = dirty & 0xb6L;
        // Worked cases: online with an empty or null list gives true, while online with three
        // videos, or offline, gives the error flag's value.
        boolean networkErrorVisible = true;
        if (networkErrorDirty != 0) {
            if (!videosEmptyWhileVisible) {
                networkErrorVisible = isRefreshingGet;
            }
        } else {
            networkErrorVisible = false;
        }

        if (backgroundDirty != 0) {
            ViewBindingAdapter.setBackground(this.appBar, appBarBackground);
        }
        if ((dirty & 0xa0L) != 0) {
            // These depend only on the view model and the switch read through it, so they refresh
            // on a new model or full invalidation; the switch is read, not observed, so its later
            // changes show only then.
            ViewExtensionsKt.applyStatusBarTopMargin(this.container, 0, remoteConfigRepositoryVideoHomeGoneSydaTra);
            VisibilityBindingAdapter.setVisibility(this.tabBar, sydaTraVisible);
            this.networkErrorBinding.setViewModel(viewModel);
            this.networkErrorBinding.setItemModel(viewModel);
            VisibilityBindingAdapter.setVisibility(this.pager, sydaTraVisible);
        }
        if ((dirty & 0x80L) != 0) {
            // These inputs are constants or the fixed click listener, so they are set only on a
            // full invalidation.
            ViewExtensionsKt.setLiveVisibility(this.backButton, null, null, null);
            ViewExtensionsKt.setTraceClick(this.shareButton, this.clickListener, null, null);
        }
        if ((dirty & 0xa1L) != 0) {
            // The menu button's visibility follows the loading value and is also refreshed on each
            // loading emission.
            ViewExtensionsKt.setLiveVisibility(this.menuButton, viewModelLoadingValue, viewModel, null);
        }
        if (networkErrorDirty != 0) {
            VisibilityBindingAdapter.setVisibility(this.networkErrorBinding.getRoot(), networkErrorVisible);
        }
        if ((dirty & 0xa4L) != 0) {
            // A null list is passed on as is when the model or its flow is null.
            ProjectListBindingAdapter.setItems(this.list, viewModelVideosValue, false, false);
        }

        // Runs the included binding so the model and visibility set above take effect in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.networkErrorBinding);
    }

    @Override
    public void setViewModel(@Nullable VideoMainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (networkErrorBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setEventHandler(@Nullable PlayerStateHolder eventHandler) {
        this.eventHandler = eventHandler;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(109);

        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies inside every mask in executeBindings, so the next pass recomputes and
            // reapplies everything.
            dirtyFlags = 0x80L;
        }

        networkErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((StateFlow<Boolean>) object, fieldId);
            case 1:
                return onChangeIsRefreshing((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVideos((MutableStateFlow<List<VideoMainModel>>) object, fieldId);
            case 3:
                return onChangeState((MutableLiveData<PlayerState>) object, fieldId);
            case 4:
                return onChangeIsVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        networkErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 106 and 109 are the ids the two setters report through notifyPropertyChanged; any other
        // id returns false.
        if (106 == variableId) {
            setViewModel((VideoMainViewModel) variable);
        } else if (109 == variableId) {
            setEventHandler((PlayerStateHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
