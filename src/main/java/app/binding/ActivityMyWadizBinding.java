/*
 * Holds the views of the my-page layout and its ContentsViewModel variable.
 * ActivityMyWadizBindingImpl fills these fields from the mapped views and implements the setter.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.main.home.mypage.ContentsViewModel;

/**
 * Binding of activity_my_wadiz (MyWadizActivity): the page container and the floating buttons
 * (layout_fab, bound to nothing here).
 */
public abstract class ActivityMyWadizBinding extends ViewDataBinding {

    public final FrameLayout flMyWadiz;
    /**
     * This is a binding of its own for the included layout, so the floating buttons' views are
     * reached through it rather than as fields here.
     */
    public final MainHomeBinding2 layoutFab;
    protected ContentsViewModel mViewModel;

    protected ActivityMyWadizBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flMyWadiz
        , MainHomeBinding2 layoutFab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMyWadiz = flMyWadiz;
        this.layoutFab = layoutFab;
    }

    /**
     * The subclass stores the value in mViewModel, so getViewModel returns null until this is
     * called.
     */
    public abstract void setViewModel(@Nullable ContentsViewModel viewModel);

    @Nullable
    public ContentsViewModel getViewModel() {
        return mViewModel;
    }
}
