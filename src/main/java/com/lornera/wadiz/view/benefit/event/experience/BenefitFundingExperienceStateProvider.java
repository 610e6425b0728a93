/*
 * Supplies the category item adapter from ExperienceLayouts.INSTANCE.getItemLayouts(). get and the
 * static provide method return the same result, and a null from the layouts object throws through
 * checkNotNullFromProvides before injection.
 */
package com.lornera.wadiz.view.benefit.event.experience;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import app.ui.base.BindingListAdapter;

import app.category2.CategoryItem;

public final class BenefitFundingExperienceStateProvider implements Factory<BindingListAdapter<CategoryItem>> {

    @Override
    public BindingListAdapter<CategoryItem> get() {
        return provideBenefitFundingExperienceState();
    }

    public static BindingListAdapter<CategoryItem> provideBenefitFundingExperienceState() {
        return Preconditions.checkNotNullFromProvides(ExperienceLayouts.INSTANCE.getItemLayouts());
    }
}
