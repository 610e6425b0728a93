/*
 * Declares the single call through which the component injects a BenefitFundingExperienceFragment.
 */
package com.lornera.wadiz.view.benefit.event.experience;

public interface BenefitFundingExperienceInjector {
    void injectFragment(BenefitFundingExperienceFragment fragment);
}
