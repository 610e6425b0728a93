/*
 * Supplies the maker-card list adapter that MyMakerCardLayouts builds from a BaseComposable.
 */
package com.lornera.wadiz.view.main.home.mypage;

import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType;

import dagger.internal.Preconditions;

import app.ui.base.BindingListAdapter;
import app.ui.base.BaseComposable;

public final class MyPageCardProvider {
  /**
   * checkNotNullFromProvides throws rather than passing on a null adapter from
   * createMakerCardList.
   */
  public static BindingListAdapter<BaseMakerCardType> provide(BaseComposable moduleInstance) {
    return Preconditions.checkNotNullFromProvides(MyMakerCardLayouts.INSTANCE.createMakerCardList(moduleInstance));
  }
}
