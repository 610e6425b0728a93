/*
 * Abstract data-binding base for a search screen. It holds a top and a bottom ComposeView, a
 * ViewPager2 for results with its TabLayout, and a SearchActivityViewModel. The constructor stores
 * the four views once ViewDataBinding is initialised, and a subclass implements setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lornera.wadiz.view.search.SearchActivityViewModel;

public abstract class SearchActivityBinding2 extends ViewDataBinding {
    @NonNull
    public final ComposeView bottomComposeView;
    @NonNull
    public final ViewPager2 resultPager;
    @NonNull
    public final TabLayout resultTabs;
    @NonNull
    public final ComposeView topComposeView;
    protected SearchActivityViewModel viewModel;

    protected SearchActivityBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ComposeView bottomComposeView, ComposeView topComposeView, ViewPager2 resultPager, TabLayout resultTabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomComposeView = bottomComposeView;
        this.topComposeView = topComposeView;
        this.resultPager = resultPager;
        this.resultTabs = resultTabs;
    }

    public abstract void setViewModel(@Nullable SearchActivityViewModel viewModel);

    /**
     * Returns the last view model a subclass stored, or null before any has been set.
     */
    public SearchActivityViewModel getViewModel() {
        return viewModel;
    }
}
