/*
 * Abstract binding base for an icon and three texts, with fields for a ProjectSummaryObservable,
 * analytics contents, an analytics interface, a trace model and a UiEvents listener.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.model.ProjectSummaryObservable;

import app.ui.base.UiEvents;

public abstract class ProjectSummaryObservableBinding extends ViewDataBinding {

    /**
     * No setters or getters are declared here, so these protected fields are reached only from
     * subclass code.
     */
    protected ProjectSummaryObservable summary;
    protected AnalyticsContentsInterface contents;
    protected AnalyticsInterface analytics;
    protected TraceModel trace;
    protected UiEvents listener;

    protected ProjectSummaryObservableBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,AppCompatImageView iconView
        ,AppCompatTextView titleText
        ,AppCompatTextView bodyText
        ,AppCompatTextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView bodyText;
    public final AppCompatTextView footerText;
}
