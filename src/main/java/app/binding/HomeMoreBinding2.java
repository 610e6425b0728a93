/*
 * Abstract data-binding base for a layout with an icon and five text views. Generated subclasses
 * implement the four setters to store a view model and three strings in the protected fields.
 * getViewModel reads back whatever viewModel currently holds.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;

public abstract class HomeMoreBinding2 extends ViewDataBinding {

  protected HomeMoreViewModel viewModel;
  protected String firstText;
  protected String secondText;
  protected String thirdText;
  public final AppCompatImageView icon;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitle;
  public final AppCompatTextView label;
  public final AppCompatTextView caption;
  public final AppCompatTextView badge;

  protected HomeMoreBinding2(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitle,
      AppCompatTextView label, AppCompatTextView caption, AppCompatTextView badge) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitle = subtitle;
    this.label = label;
    this.caption = caption;
    this.badge = badge;
  }

  /**
   * Each setter is left to the subclass, and each matching field stays null until something
   * assigns it.
   */
  public abstract void setViewModel(HomeMoreViewModel viewModel);

  public abstract void setFirstText(String firstText);

  public abstract void setSecondText(String secondText);

  public abstract void setThirdText(String thirdText);

    /**
     * Returns the field directly, so it is null before any value has been assigned.
     */
    public HomeMoreViewModel getViewModel() {
        return viewModel;
    }
}
