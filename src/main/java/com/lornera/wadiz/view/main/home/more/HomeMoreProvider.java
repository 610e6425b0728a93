package com.lornera.wadiz.view.main.home.more;

import app.browser.LinkContract;

import provision.ModuleProvider;
import provision.ProvidesHelper;

public final class HomeMoreProvider implements ModuleProvider<LinkContract> {
  /**
   * Turns the Usecase from HomeMoreFragmentProvider into a LinkContract, and the result goes
   * through requireNonNull.
   */
  public static LinkContract provide(LinkContract.Usecase moduleInstance) {
    return ProvidesHelper.requireNonNull(HomeMoreModule.INSTANCE.createOpenContents(moduleInstance));
  }
}
