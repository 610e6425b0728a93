/*
 * Supplies the reward card adapter from HomeCardConfigs; Dagger's null check throws if the config
 * returns null.
 */
package com.lornera.wadiz.view.main.home;


import com.lornera.wadiz.network.dto.home.BaseCardType;

import app.ui.base.BindingListAdapter;

public final class BaseCardListProvider {
  public static BindingListAdapter<BaseCardType> provideBaseCardList() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeCardConfigs.INSTANCE.rewardCardConfig());
  }
}
