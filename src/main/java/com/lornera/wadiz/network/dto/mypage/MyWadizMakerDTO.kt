/*
 * Holds the maker side of My Wadiz: an unread message count plus funding, equity and startup
 * lists, with popular lists as fallbacks. Profiles, an error flag and the maker's own projects are
 * mutable fields set after construction. Getters turn these lists into MyPageMakerSubItemModel
 * rows tagged by itemType: 0 for funding, 1 for investment, 4 for startup.
 */
package com.lornera.wadiz.network.dto.mypage

import app.ext.formatKoreanWon
import com.lornera.wadiz.model.mypage.MyPageMakerSubItemModel
import com.lornera.wadiz.network.dto.makerpage.MakerInfoDto

data class MyWadizMakerDTO (
    val unreadMessageCountAsMaker: Int? = null,
    val fundings: MyWadizListDTO? = null,
    val equities: MyWadizListDTO? = null,
    val startups: MyWadizListDTO? = null,
    val popularFundings: MyWadizListDTO? = null,
    val popularEquities: MyWadizListDTO? = null
) {
    var profiles: List<MakerInfoDto>? = null
    var profilesError = false
    var myProjects: ResponseMyWadizMyMakeProjectDTO? = null

    /**
     * Keeps at most the first four items and returns null for a null list. A null or empty title
     * becomes placeholder text.
     */
    private fun mappingMakerSubItemModel(itemType: Int, items: List<MyWadizListDataDTO>?): List<MyPageMakerSubItemModel>? {
        return items?.take(4)?.map {
            MyPageMakerSubItemModel(
                id = it.id,
                itemType = itemType,
                imageUri = it.photoUrl,
                title = if (it.title.isNullOrEmpty()) "제목을 입력해주세요." else it.title,
                percent = it.achievementRate,
                category = it.category,
                displayStatus = it.displayStatus,
                comingSoonDisplayStatus = it.comingSoonDisplayStatus
            )
        }?.toList()
    }

    /**
     * Returns the first profile flagged isDisplayMakerPage, otherwise the first profile. It
     * returns null when profiles is null or empty.
     */
    fun displayMaker(): MakerInfoDto? {
        return profiles?.firstOrNull { it.isDisplayMakerPage == true } ?: profiles?.firstOrNull()
    }

    val fundingItems: List<MyPageMakerSubItemModel>? get() {
        // Falls back to popularFundings only when fundings or its list is null. An empty fundings
        // list is kept as it is.
        return mappingMakerSubItemModel(0, fundings?.list ?: popularFundings?.list)
    }

    val investItems: List<MyPageMakerSubItemModel>? get() {
        return mappingMakerSubItemModel(1, equities?.list ?: popularEquities?.list)
    }

    val startupItems: List<MyPageMakerSubItemModel>? get() {
        // Unlike the other getters, this has no four-item cap and no popular fallback.
        return startups?.list?.map {
            MyPageMakerSubItemModel(
                    id = it.id,
                    itemType = 4,
                    imageUri = it.photoUrl,
                    title = it.title.orEmpty(),
                    category = it.coreMessage,
                    description = mutableListOf<String>().apply {
                        // For category "Food", workingYear "3" and sales S, the description is
                        // "Food", "3년차" and the formatted S, joined by a grey bullet.
                        if (!it.category.isNullOrEmpty()) add(it.category)
                        if (!it.workingYear.isNullOrEmpty()) add("${it.workingYear}년차") else add("0년차")
                        add(it.sales.formatKoreanWon())
                    }.joinToString(" <font color=#dde2e6>•</font> ")
            )
        }?.toList()
    }
}
