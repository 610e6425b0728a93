/*
 * Abstract base for a page with a tab strip, a title, a divider and a ViewPager2 pager, each
 * exposed as a final field set by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerMainViewModel;

public abstract class MakerMainTabsBinding extends androidx.databinding.ViewDataBinding {

  protected MakerMainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, AppCompatTextView titleText, View dividerView, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.pager = pager;
  }

  public final TabLayout tabLayout;

  public final AppCompatTextView titleText;

  public final View dividerView;

  public final ViewPager2 pager;

  protected MyWadizMakerMainViewModel viewModel;

  /**
   * Implemented by a subclass; getViewModel returns the protected field as it stands, which is
   * null until something assigns it.
   */
  public abstract void setViewModel(MyWadizMakerMainViewModel viewModel);

    public MyWadizMakerMainViewModel getViewModel() {
        return viewModel;
    }
}
