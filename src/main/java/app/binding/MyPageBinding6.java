/*
 * Abstract binding base for a maker sub-item row. It holds icon, root layout, title, subtitle and
 * badge views, plus fields for an item model and the page view model; no setters or getters for
 * those fields are declared here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.mypage.MyPageMakerSubItemModel;
import com.lornera.wadiz.view.main.home.mypage.MyPageViewModel;

public abstract class MyPageBinding6 extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final ConstraintLayout root;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView badge;

  protected MyPageMakerSubItemModel mItem;

  protected MyPageViewModel viewModel;

  /**
   * Stores the five views passed in by a subclass and forwards _localFieldCount, the observable
   * slot count, to ViewDataBinding.
   */
  protected MyPageBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ConstraintLayout root, AppCompatTextView title,
      AppCompatTextView subtitle, AppCompatTextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.badge = badge;
  }

}
