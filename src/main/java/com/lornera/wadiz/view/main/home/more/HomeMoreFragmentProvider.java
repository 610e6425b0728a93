package com.lornera.wadiz.view.main.home.more;

import androidx.fragment.app.Fragment;

import app.browser.LinkContract;

import provision.ModuleProvider;
import provision.ProvidesHelper;

public final class HomeMoreFragmentProvider implements ModuleProvider<LinkContract.Usecase> {
  /**
   * Supplies the Usecase that HomeMoreProvider.provide takes, built from the given Fragment, and
   * passes it through requireNonNull.
   */
  public static LinkContract.Usecase provide(Fragment moduleInstance) {
    return ProvidesHelper.requireNonNull(HomeMoreModule.INSTANCE.asUseCase(moduleInstance));
  }
}
