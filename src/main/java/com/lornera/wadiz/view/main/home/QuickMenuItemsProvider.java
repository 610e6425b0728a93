/*
 * Supplies the quick menu adapter from HomeCardConfigs; the Dagger null check throws if the config
 * returns null.
 */
package com.lornera.wadiz.view.main.home;


import com.lornera.wadiz.model.home.search.QuickMenuItem;

import app.ui.base.BindingListAdapter;

public final class QuickMenuItemsProvider {
  public static BindingListAdapter<QuickMenuItem> provideQuickMenuItems() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeCardConfigs.INSTANCE.quickMenuConfig());
  }
}
