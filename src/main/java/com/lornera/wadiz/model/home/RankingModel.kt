/*
 * Base of the home real-time ranking entries: it wraps a product DTO with its rank and list index
 * and exposes it through card, model and e-commerce tracing interfaces. Most members read from
 * product on each access and replace null text fields with an empty string.
 */
package com.lornera.wadiz.model.home

import com.lornera.wadiz.analytics.EcommerceDataInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.model.card.CommonCard
import com.lornera.wadiz.model.cardconverter.BaseModel
import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.lornera.wadiz.network.dto.home.BaseProductDto

abstract class RankingModel(
    open val rank: Int,
    open val index: Int,
    open val product: BaseProductDto,
    val rankingText: String = rank.toString(),
) :
    BaseModel, ModelConvertible, CommonCard, EcommerceDataInterface {
    /**
     * Both trace lists are rebuilt on every read from the entry index and the main web path.
     */
    override val impressionTraceModel: List<TraceModel>
        get() = createImpressionTraceModels(index, "/web/main")
    override val clickTraceModel: List<TraceModel>
        get() = createClickTraceModels(index, "/web/main")
    override val projectType: String
        get() = product.productType
    override val id: Long
        get() = product.id
    val nonNullId: Long
        get() = id!!
    override val thumbnail: String
        get() = product.thumbnail ?: ""
    override val title: String
        get() = product.title ?: ""
    override val makerName: String
        get() = product.makerName ?: ""
    override val makerClubIconUrl: String?
        get() = null
    override val isSuperMaker: Boolean
        get() = makerClubIconUrl != null
    override val linkUrl: String
        get() = product.linkUrl ?: ""
    override val badgeUrls: List<String>?
        get() = product.badgeUrls
    /**
     * Computed once on first read; an entry counts as an ad when its product carries an ad
     * creative id.
     */
    override val isAd: Boolean by lazy {
        product.adCreativeId != null
    }
    override val adCreativeId: String?
        get() = product.adCreativeId?.toString()
    /**
     * Picks the analytics list name by product type; any type not matched here gets the pre-order
     * name.
     */
    override val itemListId: String
        get() = when (product.productType) {
            "REWARD" -> "홈_실시간랭킹_펀딩"
            "EQUITY" -> "홈_실시간랭킹_투자"
            "STORE" -> "홈_실시간랭킹_스토어"
            "COMING_SOON" -> "홈_실시간랭킹_오픈예정"
            else -> "홈_실시간랭킹_프리오더"
        }
    override val promotionId: String?
        get() = product.linkUrl
    override val sectionCode: String?
        get() = product.sectionCode
    override val categoryCode: String?
        get() = product.categoryCode

}
