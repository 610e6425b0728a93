/*
 * Writes the given VibrationController straight into the fragment's vibrator field, with no null
 * check.
 */
package com.lornera.wadiz.view.main.home.lab.vibrate;

import vibration.VibrationController;

public final class LabVibrateMembersInjector {
    public static void injectVibrator(LabVibrateFragment injectTarget, VibrationController vibrator) {
        injectTarget.vibrator = vibrator;
    }
}
