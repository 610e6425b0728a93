package com.lornera.wadiz.view.main.home;

import com.lornera.wadiz.network.dto.home.BaseCardType;

import app.ui.base.BaseComposable;
import app.ui.base.WadizListAdapter;

public final class HomeCardListProvider implements ed.c_2<WadizListAdapter<BaseCardType>> {
  /**
   * Builds the card list adapter from HomeCardConfigs for the given composable.
   */
  public static WadizListAdapter<BaseCardType> provideCardList(BaseComposable instance) {
    return ed.g_2.d(HomeCardConfigs.INSTANCE.belveNorConfig(instance));
  }
}
