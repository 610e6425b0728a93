/*
 * Supplies a fragment's LinkContract.Usecase from HomeMoreModule.asUseCase, and throws instead of
 * returning null if the module gives nothing back.
 */
package com.lornera.wadiz.view.main.home.more;

import androidx.fragment.app.Fragment;

import app.browser.LinkContract;

import dagger.internal.Preconditions;

public final class HomeMoreFragmentProvider {
  public static LinkContract.Usecase provide(Fragment moduleInstance) {
    return Preconditions.checkNotNullFromProvides(HomeMoreModule.INSTANCE.asUseCase(moduleInstance));
  }
}
