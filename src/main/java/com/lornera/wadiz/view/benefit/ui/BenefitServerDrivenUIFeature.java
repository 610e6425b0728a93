/*
 * Reports this feature as on: isEnabled returns true on every call.
 */
package com.lornera.wadiz.view.benefit.ui;

public final class BenefitServerDrivenUIFeature {
    public static boolean isEnabled() {
        return true;
    }

}
