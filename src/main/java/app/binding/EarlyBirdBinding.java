/*
 * Abstract data-binding base for an early-bird project card. It keeps the card's header binding, a
 * thumbnail and four text views, and holds the project, analytics interface, analytics contents,
 * trace and UI-event variables. Subclasses implement the five setters. The getters here only read
 * the protected fields back, so each returns null until something assigns it.
 */
package app.binding;

import android.view.View;

import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.model.HomeEarlyBirdProjectModel;

import app.ui.base.UiEvents;

public abstract class EarlyBirdBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This is an included layout's own binding rather than a plain view, so its views are reached
   * through this object.
   */
  public final ProjectConditionBinding headerView;

  public final androidx.appcompat.widget.AppCompatImageView thumbnailImage;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final androidx.appcompat.widget.AppCompatTextView fundingText;

  public final androidx.appcompat.widget.AppCompatTextView percentText;

  public final androidx.appcompat.widget.AppCompatTextView dateText;

  protected HomeEarlyBirdProjectModel project;

  protected AnalyticsInterface analyticsInterface;

  protected AnalyticsContentsInterface analyticsContents;

  protected TraceModel trace;

  /**
   * Unlike the other variables, this one has no getter here; it can only be read inside
   * subclasses.
   */
  protected UiEvents mUiEvents;

  protected EarlyBirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProjectConditionBinding headerView,
      androidx.appcompat.widget.AppCompatImageView thumbnailImage,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatTextView fundingText,
      androidx.appcompat.widget.AppCompatTextView percentText,
      androidx.appcompat.widget.AppCompatTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.fundingText = fundingText;
    this.percentText = percentText;
    this.dateText = dateText;
  }

  public abstract void setProject(HomeEarlyBirdProjectModel project);

  public HomeEarlyBirdProjectModel getProject() {
    return project;
  }

  public abstract void setAnalyticsInterface(AnalyticsInterface analyticsInterface);

  public abstract void setAnalyticsContents(AnalyticsContentsInterface analyticsContents);

  public abstract void setTrace(TraceModel trace);

  public abstract void setUiEvents(UiEvents uiEvents);

    /**
     * A plain read of the field, with no rebind and no null check.
     */
    public AnalyticsInterface getAnalyticsInterface() {
        return analyticsInterface;
    }

    public TraceModel getTrace() {
        return trace;
    }

    public AnalyticsContentsInterface getAnalyticsContents() {
        return analyticsContents;
    }
}
