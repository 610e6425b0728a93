/*
 * Abstract binding that holds a compose view, a tab layout, a divider and a ViewPager2 from one
 * layout. A subclass finds these views and passes them to the constructor, which hands the root
 * and the observable slot count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Each view is stored once and exposed as a final public field, so callers reach it without
     * lookups.
     */
    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView, TabLayout tabLayout,
                              View divider, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.viewPager = viewPager;
    }
}
