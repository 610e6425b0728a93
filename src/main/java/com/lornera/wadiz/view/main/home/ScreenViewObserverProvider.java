package com.lornera.wadiz.view.main.home;

import androidx.fragment.app.Fragment;

import com.lornera.wadiz.analytics.ScreenViewObserver;
import com.lornera.wadiz.analytics.TracerInterface;

public final class ScreenViewObserverProvider implements ed.c_2<ScreenViewObserver> {
  /**
   * Builds the observer from the given fragment and tracer through HomeCardConfigs.
   */
  public static ScreenViewObserver provideScreenViewObserver(Fragment instance,
      TracerInterface dependency) {
    return ed.g_2.d(HomeCardConfigs.INSTANCE.screenViewObserver(instance, dependency));
  }
}
