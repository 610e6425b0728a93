package com.lornera.wadiz.view.main.home.lab.lottie;

/**
 * Contract that LabLottieFragmentBase casts its component to in order to inject members.
 */
public interface LabLottieInjector {
    void inject(LabLottiePreViewFragment fragment);
}
