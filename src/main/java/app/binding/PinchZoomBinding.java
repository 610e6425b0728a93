/*
 * Abstract binding holding an image view, a title text view and a FixedViewPager together with a
 * view model. Subclasses supply setViewModel, and the views arrive already resolved through the
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.custom.FixedViewPager;
import com.lornera.wadiz.view.zoom.PinchZoomViewModel;

public abstract class PinchZoomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FixedViewPager pager;

  @Bindable
  protected PinchZoomViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, passed straight to
   * ViewDataBinding.
   */
  protected PinchZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatTextView titleText, FixedViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable PinchZoomViewModel viewModel);

    public PinchZoomViewModel getViewModel() {
        return viewModel;
    }
}
