/*
 * Abstract binding base for an early-bird card. It holds an image, a container and three text
 * views, plus five bound variables. Each variable has an abstract setter for subclasses and a
 * plain getter that returns the stored field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.model.HomeEarlyBirdSuperModel;

import app.ui.base.UiEvents;

public abstract class EarlyBirdSuperBinding extends ViewDataBinding {
  public final AppCompatImageView image;

  public final LinearLayout container;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView action;

  protected AnalyticsInterface analytics;

  protected AnalyticsContentsInterface analyticsContents;

  protected TraceModel trace;

  protected HomeEarlyBirdSuperModel earlyBirdSuper;

  protected UiEvents presenter;

  /**
   * Stores the views passed in by a subclass and forwards _localFieldCount, the number of
   * observable slots, to ViewDataBinding.
   */
  protected EarlyBirdSuperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, LinearLayout container, AppCompatTextView title,
      AppCompatTextView subtitle, AppCompatTextView action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.action = action;
  }

  public abstract void setAnalytics(AnalyticsInterface analytics);

  public abstract void setAnalyticsContents(AnalyticsContentsInterface analyticsContents);

  public abstract void setTrace(TraceModel trace);

  public abstract void setEarlyBirdSuper(HomeEarlyBirdSuperModel earlyBirdSuper);

  public abstract void setPresenter(UiEvents presenter);

    /**
     * Each getter returns the field exactly as last stored, or null if nothing has been stored
     * yet.
     */
    public AnalyticsInterface getAnalytics() {
        return analytics;
    }

    public HomeEarlyBirdSuperModel getEarlyBirdSuper() {
        return earlyBirdSuper;
    }

    public UiEvents getPresenter() {
        return presenter;
    }

    public TraceModel getTrace() {
        return trace;
    }

    public AnalyticsContentsInterface getAnalyticsContents() {
        return analyticsContents;
    }
}
