/*
 * Static setter that puts the given list adapter into the funding fragment's productAdapter field,
 * which must be reachable from this package.
 */
package com.lornera.wadiz.view.main.rewards.funding;

import com.lornera.wadiz.model.rewards.RewardsModel;

import app.ui.base.WadizListAdapter;

/**
 * 펀딩 중 프래그먼트 멤버 주입.
 */
public final class FundingFragmentMembersInjector {
  public static void injectProductAdapter(FundingFragment instance,
      WadizListAdapter<RewardsModel> productAdapter) {
    instance.productAdapter = productAdapter;
  }
}
