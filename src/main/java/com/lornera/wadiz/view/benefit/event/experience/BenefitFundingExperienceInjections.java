/*
 * Assigns injected list adapters straight into the two adapter fields of
 * BenefitFundingExperienceFragment, one field per static setter.
 */
package com.lornera.wadiz.view.benefit.event.experience;

import app.category2.CategoryItem;

import app.ui.base.BindingListAdapter;

/**
 * Field setters used during injection: setUiStateProvider fills benefitCategoryAdapter and
 * setPresenterProvider fills benefitFundingExperienceAdapter.
 */
public final class BenefitFundingExperienceInjections {
    /**
     * Plain assignment with no null check, so calling it again replaces the adapter already set.
     */
    public static void setUiStateProvider(BenefitFundingExperienceFragment fragment, BindingListAdapter<CategoryItem> adapter) {
        fragment.benefitCategoryAdapter = adapter;
    }

    public static void setPresenterProvider(BenefitFundingExperienceFragment fragment, BindingListAdapter<ExperienceItem> adapter) {
        fragment.benefitFundingExperienceAdapter = adapter;
    }
}
