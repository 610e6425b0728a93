/*
 * Supplies binding adapters for the experience screen. One maps each ExperienceItem view type to
 * its row layout; the other binds category entries to a single layout.
 */
package com.lornera.wadiz.view.benefit.event.experience

import app.category2.CategoryItem
import app.ui.base.BindingListAdapter
import com.lornera.wadiz.R

object ExperienceLayouts {
    /**
     * A getter, so every read builds a new adapter instance.
     */
    val sectionLayouts
        get() = BindingListAdapter<ExperienceItem>(
            residMap = mapOf(
                Pair(ExperienceItem.FundingExperienceType.FUNDING_EXPERIENCE_HEADER.ordinal, R.layout.item_benefit_experience_header_title),
                Pair(ExperienceItem.FundingExperienceType.FUNDING_EXPERIENCE_CATEGORY.ordinal, R.layout.item_benefit_funding_experience_category_curation),
                Pair(ExperienceItem.FundingExperienceType.FUNDING_EXPERIENCE.ordinal, R.layout.item_benefit_funding_experience_list),
            )
        )

    val itemLayouts
        get() = BindingListAdapter<CategoryItem>(R.layout.item_benefit_funding_experience_category)
}
