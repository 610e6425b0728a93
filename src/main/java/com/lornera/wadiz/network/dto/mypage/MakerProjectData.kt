/*
 * Turns maker project JSON into card models. Open disclosures and recently edited projects are
 * each copied field by field into their own model type, and makerProjectStateList joins both into
 * one card list.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.model.mypage.MyWadizOpenDisclosureModel
import com.lornera.wadiz.model.mypage.MyWadizRecentEditModel

data class MakerProjectData(
    val openDisclosures: List<OpenDisclosure>? = emptyList(),
    val recentProjects: List<RecentEditCampaign>? = emptyList(),
) {
    private fun toMyWadizOpenDisclosureModelList(): List<MyWadizOpenDisclosureModel> {
        // A null openDisclosures yields an empty list instead of null, so addAll below never
        // receives null.
        return this.openDisclosures?.map { openDisclosure ->
            MyWadizOpenDisclosureModel(
                openDisclosure.projectId,
                openDisclosure.title,
                openDisclosure.photoUrl,
                openDisclosure.studioUrl,
                openDisclosure.projectType
            )
        } ?: emptyList()
    }

    private fun toMyWadizRecentEditModel(): List<MyWadizRecentEditModel> {
        return this.recentProjects?.map { recentProjects ->
            MyWadizRecentEditModel(
                recentProjects.projectId,
                recentProjects.title,
                recentProjects.photoUrl,
                recentProjects.studioUrl,
                recentProjects.projectType,
            )
        } ?: emptyList()
    }

    /**
     * Rebuilt on every read, with disclosures first and recent edits after. For example, two
     * disclosures and one recent project give three entries, with the recent project at index 2.
     */
    val makerProjectStateList: List<BaseMakerCardType>
        get() = mutableListOf<BaseMakerCardType>().apply {
            addAll(toMyWadizOpenDisclosureModelList())
            addAll(toMyWadizRecentEditModel())
        }
}
