/*
 * Pairs a recently viewed record with the product it points to, and derives status text, card
 * models, trace models and older DTOs from that product's concrete type. Each derivation checks
 * for StoreDto, ComingSoonDto or RewardDto and treats preorder rewards apart from other rewards;
 * any other type falls to the reward defaults. The status text is computed once at construction,
 * while the type checks are getters evaluated on each call. Equality and hashing use only the two
 * constructor values.
 */
package app.home.banner

import app.ui.base.DiffableItem
import com.lornera.wadiz.analytics.BottomTraceModelInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.analytics.event.TraceModelImpression
import com.lornera.wadiz.model.card.CurationCardModel
import com.lornera.wadiz.model.card.CurationProductType
import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.lornera.wadiz.network.dto.funding.FundingDto
import com.lornera.wadiz.network.dto.fundingSoon.FundingSoon
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.home.ComingSoonDto
import com.lornera.wadiz.network.dto.home.RewardDto
import com.lornera.wadiz.network.dto.home.StoreDto
import app.entity.RecentlyViewedEntity
import app.ext.formatInt
import app.ext.formatPercent

data class RecentlyViewedModel(
    val recentlyViewedEntity: RecentlyViewedEntity,
    val campaign: BaseProductDto,
): DiffableItem<Long>, BottomTraceModelInterface, ModelConvertible {

    /**
     * Returns the stored record's auto-increment id as the diff key, independent of the product
     * data.
     */
    override fun diff(): Long {
        return recentlyViewedEntity.autoIncrementId
    }

    override var viewType: Int = 0

    /**
     * Empty unless the product is a StoreDto with a signature price.
     */
    private val priceText: String =
        (campaign as? StoreDto)?.signaturePrice?.formatInt() ?: ""

    private val participantsText: String? = (campaign as? StoreDto)?.participants?.formatInt()

    /**
     * Must stay below priceText and participantsText, because property initializers run in
     * declaration order and would otherwise see them uninitialised. Stores show participants when
     * present, else the price. Coming soon shows the due-date text plus a suffix. Preorders show
     * the participant count, or 0 when it is null. Everything else shows the formatted rate, or 0%
     * when the product is not a RewardDto or has no rate.
     */
    private val statusText: String = run {
        val status = when {
            isStore -> participantsText ?: priceText
            isComingSoon -> (campaign as? ComingSoonDto)?.getDueDateNotification() + " 오픈예정"
            isPreorder2 -> "${(campaign as? RewardDto)?.participants ?: 0}명 참여"
            else -> ((campaign as? RewardDto)?.rate?.formatPercent() ?: "0%") + " 달성"
        }
        status
    }

    fun getStatusText() = statusText

    /**
     * Ignores cardType and option and always returns the home recent-card click model.
     */
    override fun clickIndexTraceModel(
        index: Int,
        cardType: String?,
        option: (Any.() -> Unit)?
    ) = TraceModelClick.clickHomeRecentCard(this, index)

    /**
     * isHome takes precedence, and isRelated reaches only the non-home click model.
     */
    fun traceModelFor(index: Int, isHome: Boolean = false, isRelated: Boolean = false) =
        if (isHome) TraceModelClick.clickHomeRecentCard(this, index)
        else TraceModelClick.clickMyWadizRecentCard(this, index, isRelated)

    override fun impressionIndexTraceModel(
        index: Int,
        cardType: String?,
        option: (Any.() -> Unit)?
    ) = listOf(
        TraceModelImpression.impressionHomeRecentCard(this, index)
    )

    val isComingSoon: Boolean
        get() = campaign is ComingSoonDto
    val isPreorder2: Boolean
        get() = (campaign as? RewardDto)?.isPreorder() ?: false

    val isStore: Boolean
        get() = campaign is StoreDto

    val hasParticipants: Boolean
        get() = isStore && (campaign as? StoreDto)?.participants != null

    fun toCurationCard(): CurationCardModel {
        // Preorder rewards, coming-soon and store products show a participant count, other rewards
        // show their rate, and unknown types give null.
        val percentText = when (campaign) {
            is RewardDto -> if (campaign.isPreorder()) campaign.participants?.toLong() else campaign.rate
            is ComingSoonDto -> campaign.participants?.toLong()
            is StoreDto -> campaign.participants?.toLong()
            else -> null
        }
        // Uses the same precedence as statusText, so the card type and the status line agree for a
        // given product.
        val cardType = when {
            isComingSoon -> CurationProductType.FUNDING_SOON
            isPreorder2 -> CurationProductType.PREORDER
            isStore -> CurationProductType.STORE
            else -> CurationProductType.FUNDING
        }
        val discountRate = (campaign as? StoreDto)?.discountRate
        return CurationCardModel(
            id = campaign.id,
            title = campaign.title ?: "",
            thumbnail = campaign.thumbnail ?: "",
            linkUrl = campaign.linkUrl ?: "",
            displayTextCount = percentText,
            projectType = cardType,
            discountRate = discountRate,
            badgeUrls = campaign.badgeUrls,
        )
    }

    /**
     * When the product is not a RewardDto, every product field falls back, giving campaignId -1,
     * product type REWARD, and zeros or empty strings elsewhere.
     */
    fun toFundingDto(): FundingDto {
        val rewardData = campaign as? RewardDto
        return FundingDto(
            achievementRate = rewardData?.rate?.toInt() ?: 0,
            additionalParam = null,
            acid = null,
            advertisement = false,
            campaignId = rewardData?.id ?: -1,
            coreMessage = null,
            productType = rewardData?.productType ?: "REWARD",
            categoryCode = rewardData?.categoryCode,
            categoryName = rewardData?.categoryName ?: "",
            endYn = 0,
            landingUrl = rewardData?.linkUrl ?: "",
            nickName = rewardData?.makerName ?: "",
            participationCnt = rewardData?.participants ?: 0,
            photoUrl = rewardData?.thumbnail ?: "",
            remainingDay = rewardData?.remainingDay ?: 0,
            signatureCnt = 0,
            title = rewardData?.title ?: "",
            totalBackedAmount = rewardData?.amount?.toLong() ?: 0,
            userId = null,
            whenOpen = null,
            badgeUrls = rewardData?.badgeUrls,
        )
    }

    /**
     * A product that is not coming soon yields campaignId -1L with empty or null fields.
     */
    fun toFundingSoon(): FundingSoon {
        val comingSoonData = campaign as? ComingSoonDto
        return FundingSoon(
            additionalParam = null,
            advertisement = false,
            campaignId = comingSoonData?.id ?: -1L,
            dueDate = comingSoonData?.getDueDateNotification(),
            landingUrl = comingSoonData?.linkUrl ?: "",
            makerName = comingSoonData?.makerName ?: "",
            participationCnt = comingSoonData?.participants ?: 0,
            photoUrl = comingSoonData?.thumbnail ?: "",
            postingDate = null,
            signatureCnt = 0,
            title = comingSoonData?.title ?: "",
            whenOpen = comingSoonData?.openDate,
            categoryName = comingSoonData?.categoryName,
            categoryCode = comingSoonData?.categoryCode,
            badgeUrls = comingSoonData?.badgeUrls,
        )
    }

    /**
     * A StoreDto product is returned as the same instance; any other type gets a new StoreDto with
     * id 0L, type STORE and mostly null fields.
     */
    fun toStoreDto(): StoreDto {
        return (campaign as? StoreDto) ?: StoreDto(
            0L, "STORE", null, null, null, "", null, null, null,
            null, null, null, null, null, null, null, null, null,
        )
    }

    /**
     * lastIndex and viewType are not compared, so models that differ only in those are equal;
     * hashCode uses the same two fields to keep the equals contract.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentlyViewedModel) return false

        if (recentlyViewedEntity != other.recentlyViewedEntity) return false
        if (campaign != other.campaign) return false

        return true
    }

    var lastIndex: Int? = null

    override fun hashCode(): Int {
        var result = recentlyViewedEntity.hashCode()
        result = 31 * result + campaign.hashCode()
        return result
    }

    override fun toString(): String =
        "RecommendRecentlyViewedModel(recentlyViewedEntity=$recentlyViewedEntity, campaign=$campaign)"
}
