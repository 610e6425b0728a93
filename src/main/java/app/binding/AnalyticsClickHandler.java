/*
 * Turns a click into one call to ViewExtensionsKt.delegateAnalyticsClick, which gets the four
 * values captured at construction plus the view that was actually clicked.
 */
package app.binding;

import android.view.View;

import com.lornera.wadiz.analytics.AnalyticsClickListener;

import app.tooltip.TooltipModel;

/**
 * Click listener that hands the click to ViewExtensionsKt.delegateAnalyticsClick along with the
 * view, listeners and tooltip it holds.
 */
public final class AnalyticsClickHandler implements View.OnClickListener {
  public final View view;

  public final AnalyticsClickListener analyticsListener;

  public final View.OnClickListener clickListener;

  /**
   * Not final, so a new tooltip can be assigned after construction; onClick reads whatever this
   * field holds at the moment of the click.
   */
  public TooltipModel tooltipModel;

  public AnalyticsClickHandler(View view, AnalyticsClickListener analyticsListener,
      View.OnClickListener clickListener, TooltipModel tooltipModel) {
    this.view = view;
    this.analyticsListener = analyticsListener;
    this.clickListener = clickListener;
    this.tooltipModel = tooltipModel;
  }

  @Override
  public final void onClick(View view) {
    ViewExtensionsKt.delegateAnalyticsClick(this.view, this.analyticsListener, this.clickListener, this.tooltipModel, view);
  }
}
