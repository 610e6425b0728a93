package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.fab.FabInterface;
import home.usecase.HomeRecentUseCase;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lornera.wadiz.common.widget.CounterFab;
import com.lornera.wadiz.view.main.main.MainHomeViewModel;

/**
 * Abstract binding for the main home layout. It holds the view references and the bindable fields;
 * subclasses supply the setters and the rebind logic.
 */
public abstract class MainHomeBinding2 extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton fabTop;

    @NonNull
    public final CounterFab counterFabNotice;

    @NonNull
    public final CounterFab counterFabChat;

    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final FloatingActionButton fabScrollTop;

    @NonNull
    public final FloatingActionButton fabWrite;

    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    protected Boolean showBadge;

    @Bindable
    protected Boolean showFab;

    @Bindable
    protected FabInterface uiState;

    @Bindable
    protected MainHomeViewModel viewModel;

    @Bindable
    protected HomeRecentUseCase menuState;

    /**
     * Views arrive already resolved from the inflated layout and are stored final, so they stay
     * fixed for the life of the binding. The first three arguments pass unchanged to
     * ViewDataBinding.
     */
    protected MainHomeBinding2(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fabTop,
            CounterFab counterFabNotice, CounterFab counterFabChat, RelativeLayout bannerLayout,
            FloatingActionButton fabScrollTop, FloatingActionButton fabWrite, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabTop = fabTop;
        this.counterFabNotice = counterFabNotice;
        this.counterFabChat = counterFabChat;
        this.bannerLayout = bannerLayout;
        this.fabScrollTop = fabScrollTop;
        this.fabWrite = fabWrite;
        this.titleText = titleText;
        this.fabHelpdesk = counterFabChat;
        this.fabMain = counterFabChat;
        this.fabRecent = fabScrollTop;
    }

    /** The helpdesk (chat) button, under the name the hosts of this bar read (CommonActivity, MyWadizActivity). */
    @NonNull
    public final FloatingActionButton fabHelpdesk;

    /**
     * The reuse-web page's names for this bar (ReuseWebViewContainerFragment's topBar): the inquiry button it shows
     * on inquireVisible is the helpdesk button; the recently-viewed button it loads the recent products into (also
     * ContentsActivity's) is taken as fabScrollTop: fabWrite and counterFabNotice are that screen's banner and search
     * hints, fabTop the scroll-to-top button.
     */
    @NonNull
    public final FloatingActionButton fabMain;
    @NonNull
    public final FloatingActionButton fabRecent;

    /**
     * Each setter is abstract so the implementation decides which dirty bits a change marks. Every
     * variable accepts null.
     */
    public abstract void setUiState(@Nullable FabInterface uiState);

    @Nullable
    public Boolean getShowBadge() {
        return showBadge;
    }

    public abstract void setShowBadge(@Nullable Boolean showBadge);

    public abstract void setShowFab(@Nullable Boolean showFab);

    public abstract void setViewModel(@Nullable MainHomeViewModel viewModel);

    public abstract void setMenuState(@Nullable HomeRecentUseCase menuState);

}
