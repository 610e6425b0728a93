/*
 * Holds direct references to the views of a banner pager screen: a close image, the title,
 * subtitle, count and footer texts, a ViewPager2 with its page indicator, and a RecyclerView. It
 * also has a StartUpMainViewModel slot. Subclasses supply the views through the constructor and
 * implement setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import app.startup.StartUpMainViewModel;

public abstract class BannerPagerBinding extends ViewDataBinding {
  public final AppCompatImageView closeImage;

  public final AppCompatTextView countText;

  public final AppCompatTextView footerText;

  public final ViewPager2 pager;

  public final PageIndicatorView pageIndicator;

  public final RecyclerView recyclerView;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  protected StartUpMainViewModel viewModel;

  /**
   * The parameter order differs from the field order, so a subclass must pass the views in the
   * order listed here, not in the order the fields are declared.
   */
  protected BannerPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeImage, PageIndicatorView pageIndicator, RecyclerView recyclerView,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView countText,
      AppCompatTextView footerText, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.pageIndicator = pageIndicator;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.footerText = footerText;
    this.pager = pager;
  }

  public abstract void setViewModel(StartUpMainViewModel viewModel);
}
