package com.lornera.wadiz.view.main.home.lab.vibrate;

/**
 * Contract that LabVibrateFragmentBase casts its component to in order to inject a
 * LabVibrateFragment.
 */
public interface LabVibrateInjector {
  void inject(LabVibrateFragment fragment);
}
