/*
 * Builds a LinkContract from a Usecase via HomeMoreModule.createOpenContents, throwing if the
 * result is null.
 */
package com.lornera.wadiz.view.main.home.more;

import app.browser.LinkContract;

import dagger.internal.Preconditions;

public final class HomeMoreProvider {
  /**
   * The parameter type matches what HomeMoreFragmentProvider.provide returns.
   */
  public static LinkContract provide(LinkContract.Usecase moduleInstance) {
    return Preconditions.checkNotNullFromProvides(HomeMoreModule.INSTANCE.createOpenContents(moduleInstance));
  }
}
