/*
 * Abstract binding for a my-page screen: ten views, among them a follow button, two floating
 * action buttons, header, title and subtitle texts, an image and a RecyclerView inside a
 * SwipeRefreshLayout, plus one nested binding for a skeleton layout. A page view model and a maker
 * view model enter through abstract setters and are read back through plain getters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lornera.wadiz.view.main.home.mypage.MyPageViewModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;

public abstract class MyPageBinding9 extends ViewDataBinding {

    @NonNull
    public final MaterialButton followButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FloatingActionButton fabPrimary;

    @NonNull
    public final FloatingActionButton fabSecondary;

    @NonNull
    public final AppCompatTextView headerText;

    /**
     * A binding object rather than a view, so the skeleton layout's own views are reached through
     * it.
     */
    @NonNull
    public final MakerSkeletonLayoutBinding contentHolder;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @Nullable
    protected MyPageViewModel viewModel;

    /**
     * Kept apart from viewModel; each has its own setter and getter, and setting one leaves the
     * other as it was.
     */
    @Nullable
    protected MyWadizMakerViewModel makerViewModel;

    /**
     * Stores all eleven arguments in their same-named final fields; both view models stay null.
     */
    protected MyPageBinding9(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton followButton, ConstraintLayout contentLayout, FloatingActionButton fabPrimary, FloatingActionButton fabSecondary, AppCompatTextView headerText, MakerSkeletonLayoutBinding contentHolder, AppCompatImageView imageView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = followButton;
        this.contentLayout = contentLayout;
        this.fabPrimary = fabPrimary;
        this.fabSecondary = fabSecondary;
        this.headerText = headerText;
        this.contentHolder = contentHolder;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Both setters accept null; the concrete subclass decides how each update reaches the views.
     */
    public abstract void setViewModel(@Nullable MyPageViewModel viewModel);

    public abstract void setMakerViewModel(@Nullable MyWadizMakerViewModel makerViewModel);

    /**
     * Plain field reads, so both getters return null until the matching model is stored.
     */
    public MyWadizMakerViewModel getMakerViewModel() {
        return makerViewModel;
    }

    public MyPageViewModel getViewModel() {
        return viewModel;
    }
}
