/*
 * Abstract binding base that binds a ProjectSummary, analytics contents, an analytics interface, a
 * trace model and a UiEvents listener onto an icon, a container and two texts. The five variables
 * sit in protected fields and are set only through the abstract setters a subclass implements.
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
import com.lornera.wadiz.model.ProjectSummary;

import app.ui.base.UiEvents;

public abstract class ProjectSummaryBinding extends ViewDataBinding {

    protected ProjectSummary summary;
    protected AnalyticsContentsInterface contents;
    protected AnalyticsInterface analytics;
    protected TraceModel trace;
    protected UiEvents listener;

    protected ProjectSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,AppCompatImageView iconView
        ,LinearLayout container
        ,AppCompatTextView titleText
        ,AppCompatTextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
    /**
     * Each setter is left to the subclass, and nothing in this base writes the five fields.
     */
    public abstract void setContents(AnalyticsContentsInterface contents);
    public abstract void setAnalytics(AnalyticsInterface analytics);
    public abstract void setListener(UiEvents listener);
    public abstract void setSummary(ProjectSummary summary);
    public abstract void setTrace(TraceModel trace);

    public final AppCompatImageView iconView;
    public final LinearLayout container;
    public final AppCompatTextView titleText;
    public final AppCompatTextView bodyText;

    /**
     * Returns the stored analytics object, or null until one is assigned. It is the only variable
     * with a getter here.
     */
    public AnalyticsInterface getAnalytics() {
        return analytics;
    }
}
