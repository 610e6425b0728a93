package com.lornera.wadiz.model.home

import app.ui.base.DiffableItem
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.network.dto.home.BaseCampaignType
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType

/**
 * 여러가지 타입의 프로젝트를 데이터로 가질 수 있도록 모델 유형
 * */
open class ProjectModel<T : BaseCampaignType>(
    private val dto: T,
    override val id: Long?,
    val cardLabel: String?,
    val labels: List<HomeCardLabel>,
    val title: String?,
    val makerName: String?,
    val productType: String?,
    val remainingDay: Int?,
    val thumbnailUrl: String?,
    val makerClubIconUrl: String?  = null,
    val keyTitleValue: String? = null,
    val isAd: Boolean,
    val linkUrl: String? = null,
    val clickTraceModel: List<TraceModel>?, //각각 card에 대한 trace model 정보
    val badgeUrls: List<String>?//각각 card에 대한 badge model 정보
) : HomeBaseModel<T>(dto), BasePersonalCardInterface {
    /**
     * Equality for list diffing relies on diff(), so the same title with a different label type
     * counts as a changed item.
     */
    data class HomeCardLabel(val title: String, val labelType: HomeLabelType = HomeLabelType.NORMAL) :
        DiffableItem<String> {
        override val viewType: Int
            get() = 0

        override fun diff(): String {
            // For example, title "Sale" with RED gives "Sale RED".
            return "$title ${labelType}"
        }
    }

    enum class HomeLabelType {
        NORMAL,   //default
        RED
    }

    /**
     * 개인화 api를 위해 노출되는 카드가 어떤 타입인지에 대한 정보를 나타낸다.
     * @see BasePersonalCardInterface.getPersonalCardType
     * */
    override val personalCardType: PersonalCardType get() {
        // Any other productType, including null, maps to COMING_SOON.
        return when (productType) {
            "REWARD" -> PersonalCardType.FUNDING
            "PREORDER" -> PersonalCardType.PREORDER
            "STORE" -> PersonalCardType.STORE
            else -> PersonalCardType.COMING_SOON
        }
    }

    /**
     * True only when remainingDay is exactly 0; a null remainingDay gives false.
     */
    val isImmediatelyDay: Boolean
        get() = remainingDay == 0
}
