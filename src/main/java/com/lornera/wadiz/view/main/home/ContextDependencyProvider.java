/*
 * Builds the SpaceItemDecoration for the given Context through HomeCardConfigs, failing with an
 * exception on a null result.
 */
package com.lornera.wadiz.view.main.home;


import android.content.Context;

import app.decoration.SpaceItemDecoration;

public final class ContextDependencyProvider {
  public static SpaceItemDecoration provideDependency(Context instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeCardConfigs.INSTANCE.itemDecoration(instance));
  }
}
