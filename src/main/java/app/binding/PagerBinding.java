/*
 * Abstract binding base that exposes a single ViewPager2, passed to the constructor, as the final
 * field pager.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {

    public final ViewPager2 pager;

    protected PagerBinding(Object object, View view2, int i, ViewPager2 viewPager2) {
        super(object, view2, i);
        this.pager = viewPager2;
    }
}
