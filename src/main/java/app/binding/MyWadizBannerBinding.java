package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.mypage.MyWadizBannerInterface;

import app.ui.base.UiEvents;

/**
 * Binding for a banner row with image, title and description views. dataModel is typed as UiEvents
 * and banner as MyWadizBannerInterface. Neither has a setter in this class.
 */
public abstract class MyWadizBannerBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatTextView bannerTitle;

  @NonNull
  public final AppCompatTextView bannerDescription;

  @Bindable
  protected UiEvents dataModel;

  @Bindable
  protected MyWadizBannerInterface banner;

  protected MyWadizBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bannerImage, AppCompatTextView bannerTitle,
      AppCompatTextView bannerDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.bannerTitle = bannerTitle;
    this.bannerDescription = bannerDescription;
  }
}
