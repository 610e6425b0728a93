/*
 * Declares the shared fields of a home search project card and maps its productType string to a
 * PersonalCardType for BasePersonalCardInterface. Subclasses such as HomePreorderItem override the
 * open properties and pass the same values up through this constructor.
 */
package com.lornera.wadiz.model.home.search

import android.os.Parcelable
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType

abstract class HomeProjectItem(

    override val id: Long,
    open val thumbnail: String?,
    open val title: String?,
    open val makerName: String? = "", // 메이커 이름
    open val productType: String?,
    open val categoryName: String?, // 카테고리 이름 ex) 홈리빙
    open val categoryCode: String?, // 카테고리 코드
    open val linkUrl: String?, // 상세 페이지 딥링크
    open val adCreativeId: Int?,
    open val sectionCode: String?,
    open val remainingDay: Int? = 0, // 남은 일 수
    open val makerClubIconUrl: String? = null,
    open val badgeUrls: List<String>?

): Parcelable, BasePersonalCardInterface {

    /**
     * True only when remainingDay is exactly 0; a null remainingDay, the HomePreorderItem default,
     * gives false.
     */
    val isImmediatelyDay get() = remainingDay == 0

    /**
     * Evaluated on each read; matching is exact and case-sensitive, so null or an unknown string
     * such as "reward" falls through to COMING_SOON.
     */
    override val personalCardType get() =
        when(productType) {
            REWARD -> PersonalCardType.FUNDING
            PREORDER -> PersonalCardType.PREORDER
            STORE -> PersonalCardType.STORE
            else -> PersonalCardType.COMING_SOON
        }
    

    /**
     * Product type strings that personalCardType compares against productType.
     */
    companion object {

        const val PREORDER = "PREORDER"
        const val STORE = "STORE"
        const val REWARD = "REWARD"
    }

}
