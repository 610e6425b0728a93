/*
 * Abstract data-binding base for a coming-soon card. It keeps the card's six views and fields for
 * six bound variables, which subclasses fill through the abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.vo.ComingSoonInfo;

import app.ui.base.UiEvents;
import app.comingsoon.ComingSoonContract;
import sydatra.RewardComingSoonCollectionViewModel;

public abstract class ComingSoonBinding2 extends ViewDataBinding {
  public final CardView card;

  public final AppCompatImageView image;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public final MaterialButton button;

  public final AppCompatTextView caption;

  /**
   * Read back through getComingSoonInfo; the other five variables have setters here but no
   * getters.
   */
  protected ComingSoonInfo comingSoonInfo;

  protected RewardComingSoonCollectionViewModel notifier;

  protected AnalyticsInterface analytics;

  protected UiEvents presenter;

  protected ComingSoonContract imageLoader;

  protected TraceModel trace;

  /**
   * The views arrive already cast from the subclass's mapped bindings. _localFieldCount is passed
   * on unchanged as the number of observable slots.
   */
  protected ComingSoonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatImageView image, AppCompatTextView title, AppCompatTextView subtitle,
      MaterialButton button, AppCompatTextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.button = button;
    this.caption = caption;
  }

  public abstract void setComingSoonInfo(ComingSoonInfo comingSoonInfo);

  public ComingSoonInfo getComingSoonInfo() {
    return comingSoonInfo;
  }

  public abstract void setNotifier(RewardComingSoonCollectionViewModel notifier);

  public abstract void setAnalytics(AnalyticsInterface analytics);

  public abstract void setPresenter(UiEvents presenter);

  public abstract void setImageLoader(ComingSoonContract imageLoader);

  public abstract void setTrace(TraceModel trace);
}
