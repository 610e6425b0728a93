/*
 * Abstract data-binding base for a "more" menu row. Its variables are a title, a URL, a
 * social-content item, a view model and two visibility flags. Subclasses implement the setters.
 * Each getter returns its protected field directly, so it is null until that field has been
 * assigned.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.View;

import com.lornera.wadiz.network.dto.WadizSnsContentModel;
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;

/**
 * Base for a "more" menu row. rightIcon is the row's end mark (its id), so binding.root stays the
 * row itself (getRoot()).
 */
public abstract class HomeMoreBinding4 extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rightIcon;

  public final androidx.appcompat.widget.AppCompatImageView iconImage;

  public final android.view.View divider;

  /**
   * Backs setTitle and getTitle; the field name and the accessor names differ.
   */
  protected String titleText;

  /**
   * Backs setUrl and getUrl.
   */
  protected String urlText;

  protected WadizSnsContentModel snsContent;

  protected HomeMoreViewModel viewModel;

  /**
   * A boxed Boolean, so null (not yet set) is distinct from false; callers of isBadgeVisible and
   * isNewVisible must handle null.
   */
  protected Boolean badgeVisible;

  protected Boolean newVisible;

  protected HomeMoreBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rightIcon,
      androidx.appcompat.widget.AppCompatImageView iconImage, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightIcon = rightIcon;
    this.iconImage = iconImage;
    this.divider = divider;
  }

  public abstract void setTitle(String title);

  public abstract void setUrl(String url);

  public abstract void setSnsContent(WadizSnsContentModel snsContent);

  public abstract void setViewModel(HomeMoreViewModel viewModel);

  public abstract void setBadgeVisible(Boolean badgeVisible);

  public abstract void setNewVisible(Boolean newVisible);

  @Nullable
  public String getTitle() {
    return titleText;
  }

  @Nullable
  public String getUrl() {
    return urlText;
  }

  @Nullable
  public WadizSnsContentModel getSnsContent() {
    return snsContent;
  }

  @Nullable
  public HomeMoreViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public Boolean isBadgeVisible() {
    return badgeVisible;
  }

  @Nullable
  public Boolean isNewVisible() {
    return newVisible;
  }
}
