package com.lornera.wadiz.view.benefit.event.experience

import app.category2.CategoryItem
import app.ui.base.BindingListAdapter
import com.lornera.wadiz.R

object ExperienceLayouts {
    /**
     * A getter, so each access builds a new adapter. Each view type ordinal is paired with the
     * layout it inflates.
     */
    val sectionLayouts
        get() = BindingListAdapter<ExperienceItem>(
            resIdList = listOf(
                Pair(ExperienceItem.FundingExperienceType.FUNDING_EXPERIENCE_HEADER.ordinal, R.layout.item_experience_layout_header),
                Pair(ExperienceItem.FundingExperienceType.FUNDING_EXPERIENCE_CATEGORY.ordinal, R.layout.item_experience_layout_category),
                Pair(ExperienceItem.FundingExperienceType.FUNDING_EXPERIENCE.ordinal, R.layout.item_experience_layout_project),
            )
        )

    val itemLayouts
        get() = BindingListAdapter<CategoryItem>(R.layout.item_my_funding_layout)
}
