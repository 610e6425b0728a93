/*
 * isRolloutEnabled returns a constant true, consulting no input or state.
 */
package com.lornera.wadiz.view.main.home.lab;

public final class LabRolloutFlags {

    public static boolean isRolloutEnabled() {
        return true;
    }
}
