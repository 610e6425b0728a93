/*
 * Abstract binding base for a video main screen: it holds the app bar, collapsing toolbar,
 * toolbar, tab bar, list, pager, divider and button views as final fields, plus an event handler
 * and a view model. Subclasses store the handler and view model through the abstract setters, and
 * the getters read them back. Several views are reachable under two field names, both assigned
 * from the same constructor argument, so code may use either name and get the same object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lornera.wadiz.view.video.main.VideoMainViewModel;

import video.PlayerStateHolder;

public abstract class VideoMainBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final AppCompatImageView backButton;
    public final ConstraintLayout container;
    public final CoordinatorLayout coordinator;
    public final AppCompatImageView menuButton;
    public final AppCompatImageView shareButton;
    public final AppCompatTextView titleText;
    public final LinearLayout tabBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RecyclerView list;
    public final ViewPager2 pager;
    public final Toolbar toolbar;
    public final View divider;
    // The layout's own ids, which VideoMainFragment reads: the generated constructor takes the views
    // in id order (ivBack, ivContentsHome, ivContentsSearch), so they are the same views as above.
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivContentsHome;
    public final AppCompatImageView ivContentsSearch;
    public final RecyclerView rvShortformMain;
    public final AppCompatTextView tvTitle;
    public final ViewPager2 vpShortformMain;
    protected PlayerStateHolder eventHandler;
    protected VideoMainViewModel viewModel;

    /**
     * Each view argument goes to one or two fields: the three image views become backButton,
     * shareButton and menuButton and also ivBack, ivContentsHome and ivContentsSearch, while
     * recyclerView, appCompatTextView and viewPager2 fill list and rvShortformMain, titleText and
     * tvTitle, and pager and vpShortformMain. Changing the argument order changes which view every
     * pair of names points to.
     */
    protected VideoMainBinding(Object object, View view2, int i, AppBarLayout appBarLayout, ConstraintLayout constraintLayout, CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingToolbarLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LinearLayout linearLayout, RecyclerView recyclerView, Toolbar toolbar, AppCompatTextView appCompatTextView, View view3, ViewPager2 viewPager2) {
        super(object, view2, i);
        this.appBar = appBarLayout;
        this.container = constraintLayout;
        this.coordinator = coordinatorLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.backButton = appCompatImageView;
        this.shareButton = appCompatImageView2;
        this.menuButton = appCompatImageView3;
        this.tabBar = linearLayout;
        this.list = recyclerView;
        this.toolbar = toolbar;
        this.titleText = appCompatTextView;
        this.divider = view3;
        this.pager = viewPager2;
        this.ivBack = appCompatImageView;
        this.ivContentsHome = appCompatImageView2;
        this.ivContentsSearch = appCompatImageView3;
        this.rvShortformMain = recyclerView;
        this.tvTitle = appCompatTextView;
        this.vpShortformMain = viewPager2;
    }

    public abstract void setEventHandler(PlayerStateHolder playerHolder);

    public abstract void setViewModel(VideoMainViewModel videoMainViewModel);

    /**
     * Returns the protected eventHandler field as it stands, which is null until something assigns
     * it.
     */
    public PlayerStateHolder getEventHandler() {
        return eventHandler;
    }

    /**
     * Returns the protected viewModel field as it stands, which is null until something assigns
     * it.
     */
    public VideoMainViewModel getViewModel() {
        return viewModel;
    }
}
