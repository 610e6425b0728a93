/*
 * Abstract data-binding base for a sub-menu row with left and right icons, a container, a title
 * and a subtitle. The handler and menu variables have no accessors here, so only subclasses assign
 * and read them.
 */
package app.binding;

import android.view.View;

import com.lornera.wadiz.model.mypage.MyWadizSubMenuInterface;

import app.ui.base.UiEvents;

public abstract class MyWadizSubMenuBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView leftIcon;

  public final androidx.appcompat.widget.AppCompatImageView rightIcon;

  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  /**
   * Same event type that EarlyBirdBinding keeps as mUiEvents.
   */
  protected UiEvents handler;

  protected MyWadizSubMenuInterface menu;

  protected MyWadizSubMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView leftIcon,
      androidx.appcompat.widget.AppCompatImageView rightIcon,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
