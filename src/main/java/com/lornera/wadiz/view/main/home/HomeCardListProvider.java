/*
 * Returns the belveNorConfig adapter built from the given BaseComposable; Dagger's precondition
 * throws rather than letting this provider return null.
 */
package com.lornera.wadiz.view.main.home;


import com.lornera.wadiz.network.dto.home.BaseCardType;

import app.ui.base.BaseComposable;
import app.ui.base.WadizListAdapter;

public final class HomeCardListProvider {
  public static WadizListAdapter<BaseCardType> provideCardList(BaseComposable instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeCardConfigs.INSTANCE.belveNorConfig(instance));
  }
}
