/*
 * Reports the benefit list switch, which is fixed on: isBenefitListEnabled always returns true.
 */
package com.lornera.wadiz.view.benefit.event;

public final class BenefitListFeatureFlags {
    
    public static boolean isBenefitListEnabled() {
        return true;
    }
}
