/*
 * Supplies the experience item adapter from ExperienceLayouts.INSTANCE.getSectionLayouts(). get
 * delegates to the static method, where a null result throws through checkNotNullFromProvides
 * instead of being injected.
 */
package com.lornera.wadiz.view.benefit.event.experience;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import app.ui.base.BindingListAdapter;

public final class BenefitFundingExperienceProvider implements Factory<BindingListAdapter<ExperienceItem>> {

    @Override
    public BindingListAdapter<ExperienceItem> get() {
        return provideBenefitFundingExperience();
    }

    public static BindingListAdapter<ExperienceItem> provideBenefitFundingExperience() {
        return Preconditions.checkNotNullFromProvides(ExperienceLayouts.INSTANCE.getSectionLayouts());
    }
}
