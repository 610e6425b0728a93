/*
 * Models the three row kinds of the funding-experience list as a sealed set of diffable items.
 * Each carries an enum ordinal as its view type, so a multi-layout adapter can pick the row layout
 * and compare entries by diff().
 */
package com.lornera.wadiz.view.benefit.event.experience

import app.ui.base.DiffableItem
import com.lornera.wadiz.network.dto.benefit.ResponseFundingExperience

sealed interface ExperienceItem: DiffableItem<String> {

    enum class FundingExperienceType {
        FUNDING_EXPERIENCE_HEADER,
        FUNDING_EXPERIENCE_CATEGORY,
        FUNDING_EXPERIENCE,
    }

    data class Header(
        val type: String = FundingExperienceType.FUNDING_EXPERIENCE_HEADER.name,
        val index: Int,
        val title: String) : ExperienceItem {
        /**
         * Ordinals are the layout keys in ExperienceLayouts, so reordering the enum remaps rows.
         */
        override val viewType: Int = FundingExperienceType.FUNDING_EXPERIENCE_HEADER.ordinal

        /**
         * Keyed only by view type, so any two headers compare as the same item.
         */
        override fun diff(): String = viewType.toString()
    }

    data class FundingExperienceCategory(
        val type: String = FundingExperienceType.FUNDING_EXPERIENCE_CATEGORY.name,
        val index: Int,
        override val viewType: Int = FundingExperienceType.FUNDING_EXPERIENCE_CATEGORY.ordinal,
    ) : ExperienceItem {
        override fun diff(): String = viewType.toString()
    }

    data class FundingExperienceProject(
        val type: String = FundingExperienceType.FUNDING_EXPERIENCE.name,
        val index: Int,
        override val viewType: Int = FundingExperienceType.FUNDING_EXPERIENCE.ordinal,
        val project: ResponseFundingExperience.Project
    ) : ExperienceItem {
        /**
         * Null when there is no campaign or no tags; otherwise the tags are joined with ", ".
         */
        val tags = project.campaign?.tags?.joinToString()
        // Falls back to the coming-soon id when the project has no campaign id
        val newsPath = "/web/wcomingsoon/rwd/${project.campaign?.campaignId ?: project.comingSoonId}/news"
        override fun diff(): String = project.campaign?.campaignId.toString()
    }
}
