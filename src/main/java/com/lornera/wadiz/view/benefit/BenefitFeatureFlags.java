/*
 * Reports the benefit home switch, which is fixed on: isBenefitHomeEnabled always returns true.
 */
package com.lornera.wadiz.view.benefit;

public final class BenefitFeatureFlags {
    
    public static boolean isBenefitHomeEnabled() {
        return true;
    }

}
