/*
 * Builds a ScreenViewObserver for the given Fragment and TracerInterface through HomeCardConfigs,
 * and throws via Dagger's null check instead of returning null.
 */
package com.lornera.wadiz.view.main.home;


import androidx.fragment.app.Fragment;

import com.lornera.wadiz.analytics.ScreenViewObserver;
import com.lornera.wadiz.analytics.TracerInterface;

public final class ScreenViewObserverProvider {
  public static ScreenViewObserver provideScreenViewObserver(Fragment instance,
      TracerInterface dependency) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeCardConfigs.INSTANCE.screenViewObserver(instance, dependency));
  }
}
