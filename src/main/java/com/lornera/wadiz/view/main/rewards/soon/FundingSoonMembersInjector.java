/*
 * Static setters that write the impression tag and the product list adapter straight into
 * FundingSoonFragment's fields, one field per method.
 */
package com.lornera.wadiz.view.main.rewards.soon;

import com.lornera.wadiz.analytics.GaTagInterface;
import com.lornera.wadiz.model.rewards.RewardsModel;

import app.ui.base.WadizListAdapter;

/**
 * 출시 예정 프래그먼트 멤버 주입.
 */
public final class FundingSoonMembersInjector {
  /**
   * Plain assignments, so the two setters can run in either order, and a repeat call overwrites
   * the earlier value.
   */
  public static void injectImpressionTag(FundingSoonFragment instance, GaTagInterface impressionTag) {
    instance.impressionTag = impressionTag;
  }

  public static void injectProductAdapter(FundingSoonFragment instance,
      WadizListAdapter<RewardsModel> productAdapter) {
    instance.productAdapter = productAdapter;
  }
}
