/*
 * Abstract data-binding base for the my-page header. It holds avatar, name, points, level and
 * balance views, two divider views and the root container, plus a bindable MyPageViewModel.
 * Several fields are second names for the same views, and the indicator slider is looked up by id
 * instead of being passed in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornera.wadiz.view.main.home.mypage.MyPageViewModel;

import org.jetbrains.annotations.Nullable;

public abstract class MyPageBinding4 extends androidx.databinding.ViewDataBinding {

  // Bindable fields
  protected MyPageViewModel viewModel;

  // Public views
  public final ConstraintLayout root;
  public final AppCompatImageView avatar;
  public final TextView nameText;
  public final AppCompatTextView pointsText;
  public final AppCompatTextView levelText;
  public final TextView balanceText;
  public final View topDivider;
  public final View bottomDivider;
  // The supporter/creator tab switch the my-page fragment moves its slider over: the root is the
  // container, the supporter and maker tab labels are the tabs, the slider is found by its id.
  public final ConstraintLayout clMypageNoticeContainer;
  public final AppCompatTextView tabSupporter;
  public final AppCompatTextView tabCreator;
  public final View indicatorSlider;

  protected MyPageBinding4(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ConstraintLayout root1,
      AppCompatImageView avatar,
      TextView nameText,
      AppCompatTextView pointsText,
      AppCompatTextView levelText,
      TextView balanceText,
      View topDivider,
      View bottomDivider
  ) {
    super(bindingComponent, root, localFieldCount);
    this.root = root1;
    this.avatar = avatar;
    this.nameText = nameText;
    this.pointsText = pointsText;
    this.levelText = levelText;
    this.balanceText = balanceText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    // These three assignments alias existing views: the container is root1, the supporter tab is
    // pointsText and the creator tab is levelText. A change made through either name affects the
    // same view.
    this.clMypageNoticeContainer = root1;
    this.tabSupporter = pointsText;
    this.tabCreator = levelText;
    // Searched in the binding's root View, not in root1. findViewById returns null when the layout
    // has no view with that id, so the slider may be null.
    this.indicatorSlider = root.findViewById(com.lornera.wadiz.R.id.indicator_slider);
  }

  public abstract void setViewModel(@Nullable MyPageViewModel viewModel);
}
