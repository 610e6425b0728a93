/*
 * Static setter that puts the given list adapter into the pre-order fragment's productAdapter
 * field, which must be reachable from this package.
 */
package com.lornera.wadiz.view.main.rewards.preorder;

import com.lornera.wadiz.model.rewards.RewardsModel;

import app.ui.base.WadizListAdapter;

/**
 * 선주문 프래그먼트 멤버 주입.
 */
public final class PreOrderFragmentMembersInjector {
  public static void injectProductAdapter(PreOrderFragment instance,
      WadizListAdapter<RewardsModel> productAdapter) {
    instance.productAdapter = productAdapter;
  }
}
