package com.lornera.wadiz.view.main.home;

import android.content.Context;

import app.decoration.SpaceItemDecoration;

public final class ContextDependencyProvider implements ed.c_2<SpaceItemDecoration> {
  /**
   * Builds the spacing decoration from the given context.
   */
  public static SpaceItemDecoration provideDependency(Context instance) {
    return ed.g_2.d(HomeCardConfigs.INSTANCE.itemDecoration(instance));
  }
}
