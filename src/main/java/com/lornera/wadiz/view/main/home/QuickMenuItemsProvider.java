package com.lornera.wadiz.view.main.home;

import com.lornera.wadiz.model.home.search.QuickMenuItem;

import app.ui.base.BindingListAdapter;

public final class QuickMenuItemsProvider implements ed.c_2<BindingListAdapter<QuickMenuItem>> {
  /**
   * Takes no input; the adapter comes from the quick menu config.
   */
  public static BindingListAdapter<QuickMenuItem> provideQuickMenuItems() {
    return ed.g_2.d(HomeCardConfigs.INSTANCE.quickMenuConfig());
  }
}
