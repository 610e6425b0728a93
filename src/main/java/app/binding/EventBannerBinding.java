/*
 * Declares the views and bindable values of an event banner: an icon with a title and subtitle,
 * the banner model to show, two analytics objects and an enabled flag. The views are fixed by the
 * constructor, while the four values live in protected fields that a concrete subclass fills
 * through the abstract setters. The getters return the stored analytics objects and banner model
 * as they are, each null until assigned.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.model.EventBannerModel;

public abstract class EventBannerBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @Bindable
  protected EventBannerModel bannerModel;

  @Bindable
  protected AnalyticsInterface analytics;

  @Bindable
  protected AnalyticsContentsInterface analyticsContents;

  @Bindable
  protected Boolean enabled;

  protected EventBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle) {
    // Passes the local field count on, which the base class uses to size its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setBannerModel(@Nullable EventBannerModel bannerModel);

  public abstract void setAnalytics(@Nullable AnalyticsInterface analytics);

  public abstract void setAnalyticsContents(AnalyticsContentsInterface analyticsContents);

  public abstract void setEnabled(@Nullable Boolean enabled);

    public AnalyticsInterface getAnalytics() {
        return analytics;
    }

    public AnalyticsContentsInterface getAnalyticsContents() {
        return analyticsContents;
    }

    public EventBannerModel getBannerModel() {
        return bannerModel;
    }
}
