/*
 * Reports this feature as on: isEnabled returns true on every call.
 */
package com.lornera.wadiz.view.benefit.event.experience;

public final class BenefitFundingExperienceFeature {
    public static boolean isEnabled() {
        return true;
    }
}
