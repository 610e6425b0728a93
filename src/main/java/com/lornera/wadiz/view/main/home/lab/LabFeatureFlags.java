/*
 * isLabEnabled returns a constant true, consulting no input or state.
 */
package com.lornera.wadiz.view.main.home.lab;

public final class LabFeatureFlags {

    public static boolean isLabEnabled() {
        return true;
    }
}
