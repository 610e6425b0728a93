package app.binding;

import androidx.annotation.Nullable;

import android.view.View;

import com.lornera.wadiz.network.dto.WadizSnsContentModel;
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;

/**
 * Base for a "more" menu row. The field named root is a ConstraintLayout view reference, not
 * getRoot().
 */
public abstract class HomeMoreBinding4 extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public final androidx.appcompat.widget.AppCompatImageView iconImage;

  public final android.view.View divider;

  protected String mTitle;

  protected String mUrl;

  protected WadizSnsContentModel mSnsContent;

  protected HomeMoreViewModel mViewModel;

  /**
   * mBadgeVisible and mNewVisible are boxed and can be null. How null is shown is up to
   * subclasses.
   */
  protected Boolean mBadgeVisible;

  protected Boolean mNewVisible;

  protected HomeMoreBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout root,
      androidx.appcompat.widget.AppCompatImageView iconImage, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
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
    return mTitle;
  }

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @Nullable
  public WadizSnsContentModel getSnsContent() {
    return mSnsContent;
  }

  @Nullable
  public HomeMoreViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Boolean isBadgeVisible() {
    return mBadgeVisible;
  }

  @Nullable
  public Boolean isNewVisible() {
    return mNewVisible;
  }
}
