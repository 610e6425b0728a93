package com.lornera.wadiz.view.main.home;

import com.lornera.wadiz.network.dto.home.BaseCardType;

import app.ui.base.BindingListAdapter;

public final class BaseCardListProvider implements ed.c_2<BindingListAdapter<BaseCardType>> {
  /**
   * HomeFragment stores this reward card adapter as skeletonAdapter.
   */
  public static BindingListAdapter<BaseCardType> provideBaseCardList() {
    return ed.g_2.d(HomeCardConfigs.INSTANCE.rewardCardConfig());
  }
}
