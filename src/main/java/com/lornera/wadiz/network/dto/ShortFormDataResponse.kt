package com.lornera.wadiz.network.dto

import android.os.Parcelable
import app.deeplink.ServerEnvironment
import app.ext.formatInt
import app.ext.formatLong
import app.ui.base.DiffableItem
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.analytics.event.TraceModelEvent.eventShortFormProductCard
import com.lornera.wadiz.model.video.ShortsModel
import com.lornera.wadiz.model.video.ShortsProjectCardModel
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.home.RewardDto
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlin.random.Random

/**
 * One short-form video of the shorts list (shorts API or the CDN default list) with the projects
 * it shows. Each project learns the video's youtubeId and its own position in the list. Wish and
 * personal-card state follow the first project.
 */
@Parcelize
class ShortFormDataResponse(
    override val title: String,
    override val youtubeId: String,
    override val projects: List<Project>?,
    override val thumbnailUrl: String?,
    override val displayTag: String?,
    override val priority: Int? = Int.MAX_VALUE,
    val firstFrameUrl: String? = null,
) : VideoYoutubeDataResponse(title, youtubeId, projects, thumbnailUrl, displayTag, priority),
    BasePersonalCardInterface {

    init {
        projects?.forEachIndexed { index, project ->
            project.parentYoutubeId = youtubeId
            project.childIndex = index
        }
    }

    override val id: Long? get() = projects?.firstOrNull()?.id

    /** Drawn once per parsed video, so videos of equal priority come in a random order. */
    @IgnoredOnParcel
    val randomValue: Int = Random.nextInt()

    override val personalCardType: PersonalCardType
        get() = PersonalCardType.from(projects?.firstOrNull()?.type) ?: PersonalCardType.NONE

    @IgnoredOnParcel
    override val isWishFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The close icon of the shorts page is for videos whose project is not a coming-soon one. */
    val isNotComingSoon: Boolean
        get() = projects?.firstOrNull()?.productClassType != ProductClassType.ComingSoon

    /** Click on the card of the video's (first) project. */
    val clickSingleProjectTraceModel: TraceModel?
        get() = projects?.firstOrNull()?.eventShortFormProductCard(EventActionType.Click)

    fun asShortModel(): ShortsModel = ShortsModel(
        id = id,
        dto = this,
        title = title,
        youtubeId = youtubeId,
        projects = projects?.map { it.asShortsProjectCardModel() },
        thumbnailUrl = thumbnailUrl,
        personalCardType = personalCardType,
        badgeUrl = projects?.firstOrNull()?.badgeUrls?.firstOrNull(),
        collectionId = projects?.firstOrNull()?.collectionId,
    )

    /**
     * Short-form product card of the video's project.
     */
    @Parcelize
    data class Project(
        val id: Long,
        val type: String?,
        val title: String,
        val thumbnailUrl: String,
        val landingUrl: String,
        val makerName: String? = null,
        val achievementRate: Long? = null,
        val closingDate: Long? = null,
        val wadizOnly: Boolean? = null,
        val shippingChargePolicy: String? = null,
        val storeLabels: List<String>? = null,
        val signaturePrice: Int? = null,
        val satisfactionScore: Float? = null,
        val satisfactionCount: Int? = null,
        val categoryName: String? = null,
        val hashTag: List<String>? = null,
        val collectionId: Long? = null,
        val badgeUrls: List<String>? = null,
        var parentYoutubeId: String? = null,
        var childIndex: Int? = null,
    ) : Parcelable, DiffableItem<Long> {
        val projectId: Long get() = id

        @IgnoredOnParcel
        override val viewType: Int = 0

        override fun diff(): Long = id

        /**
         * "FUNDING" and "REWARD" are funding; an unknown or missing type counts as funding too.
         */
        val productClassType: ProductClassType
            get() = ProductClassType.from(type) ?: ProductClassType.Funding

        val isCardTitleVisible: Boolean get() = achievementRate != null || signaturePrice != null

        val cardTitle: String
            get() = when (productClassType) {
                ProductClassType.Funding,
                ProductClassType.PreOrder,
                -> "${achievementRate?.formatLong()}% 달성"
                ProductClassType.ComingSoon -> "오픈예정"
                else -> "${signaturePrice?.formatInt()}원"
            }

        /** landingUrl made absolute against the current server. */
        val fullLandingUrl: String
            get() = ServerEnvironment.getServerMode2().getAbsoluteUrl(landingUrl)

        @IgnoredOnParcel
        val impressionTraceModel: TraceModel by lazy { eventShortFormProductCard(EventActionType.Impression) }

        fun asShortsProjectCardModel(): ShortsProjectCardModel = ShortsProjectCardModel(
            title = title,
            keyTitle = cardTitle,
            type = type.orEmpty(),
            thumbnailUrl = thumbnailUrl,
            discountPercent = "",
            landingUrl = landingUrl,
            badgeUrl = badgeUrls?.firstOrNull(),
        )

        /** The project as a product card's DTO (the video detail card falls back to it). */
        fun asProductDto(): BaseProductDto = RewardDto(
            id = id,
            productType = type.orEmpty(),
            title = title,
            linkUrl = landingUrl,
            thumbnail = thumbnailUrl,
            makerName = makerName,
            categoryName = categoryName,
            categoryCode = null,
            badgeUrls = badgeUrls,
            rate = achievementRate,
            remainingDay = null,
            participants = null,
            amount = signaturePrice,
        )
    }
}
