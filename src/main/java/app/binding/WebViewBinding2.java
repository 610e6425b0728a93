/*
 * Base binding for a web screen toolbar with back and close images, title and URL texts and a
 * divider, holding a WebViewModel. The static inflate methods inflate layout_gnb_web_toolbar and
 * return its binding. The three-argument form uses the default binding component from
 * DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.web.WebViewModel;

public abstract class WebViewBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView backImage;

  public final AppCompatImageView closeImage;

  public final View divider;

  public final TextView titleText;

  public final TextView urlText;

  protected WebViewModel viewModel;

  protected WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView backImage, AppCompatImageView closeImage,
      TextView titleText, TextView urlText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.urlText = urlText;
    this.divider = divider;
  }

  public abstract void setViewModel(WebViewModel viewModel);

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
   */
  public static WebViewBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and casts the result to this type, so the layout's
    // binding class must be a WebViewBinding2.
    return ViewDataBinding.<WebViewBinding2>inflateInternal(inflater, R.layout.layout_gnb_web_toolbar, root, attachToRoot, component);
  }

}
