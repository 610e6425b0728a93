/*
 * Defines the abstract base for maker dashboard cards decoded from JSON, along with the nested
 * value classes those cards carry. createMoshi builds a Moshi instance whose polymorphic factory
 * picks a concrete card subtype from the "cardType" field, then adds KotlinJsonAdapterFactory for
 * the Kotlin classes. Each card is a DiffableItem keyed by its index. Several nested classes
 * compute display values once, at construction, from their private raw fields: colors, icon
 * resource ids, product type, event type and dialog button slots.
 */
package com.lornera.wadiz.network.dto.mypage

import app.ui.base.DiffableItem
import com.lornera.wadiz.model.mypage.MakerEventType
import com.lornera.wadiz.model.mypage.MyWadizMakerViewType
import com.lornera.wadiz.network.dto.home.ProductType
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.Serializable
import app.ext.nullIfEmptyOrZero
import app.ext.parseColor

/**
 * Subclasses supply viewType, and diff identity comes from index alone, so two cards with the same
 * index count as the same item.
 */
abstract class BaseMakerCardType(
    open val index: Int,
    open val viewTypeEnum: MyWadizMakerViewType
) : DiffableItem<Int> {
    abstract override val viewType: Int

    override fun diff(): Int = index

    companion object {
        /**
         * Each pair links a subtype class to its cardType label; a card class missing from this
         * list decodes to the default value instead.
         */
        private val types = listOf(
            MyWadizMakerCardModel::class.java to "productCard",
            MakerBannerCardModel::class.java to "bannerCard",
            CheerIndicatorCardModel::class.java to "summaryInfoCard",
            MakerDashboardTitleCardModel::class.java to "titleCard",
            StoreSummaryInfoCadeModel::class.java to "storeSummaryInfoCard",
            StoreProductCardListModel::class.java to "storeProductCardList",
            MakerCurationEncoreCardModel::class.java to "productSimpleCard",
        )

        // Each card subtype is chosen by its "cardType" label; unknown labels fall back to MakerUnknownType.
        fun createMoshi(): Moshi {
            return Moshi.Builder()
                .add(
                    types.fold(PolymorphicJsonAdapterFactory.of(BaseMakerCardType::class.java, "cardType")) { factory, type ->
                        factory.withSubtype(type.first, type.second)
                    }
                        .withDefaultValue(MakerUnknownType(-1)),
                )
                .add(KotlinJsonAdapterFactory())
                .build()
        }
    }

    data class MyWadizCardName(
        val link: CardLink? = null,
        val linkUrl: String? = null,
        val text: String,
        private val iconType: String? = null
    ) {
        /**
         * Resolved once from the raw iconType at construction; it is null when the map has no
         * entry for it.
         */
        val iconResId: Int? = iconTypeMap[iconType]
    }

    data class CardLink(
        val linkText: String? = null,
        val linkUrl: String
    )

    data class AccumulateData(
        val text: String = "-",
        val type: String = ""
    ) {
        /**
         * Joined with no separator, so the defaults give "-", and text "120" with type "%" gives
         * "120%".
         */
        val data = text + type
    }

    data class BadgeData(
        private val backColor: String = "",
        private val fontColor: String = "",
        private val iconType: String? = null,
        val text: String,
        val badgeValue: AccumulateData? = null
    ) : DiffableItem<String> {
        companion object {
            const val BADGE_TYPE = 1
        }

        override fun diff(): String = text

        override val viewType: Int
            get() = BADGE_TYPE

        /**
         * Colors are parsed once at construction from the raw strings, which default to empty.
         */
        val textColorInt = fontColor.parseColor()
        val backgroundColorInt = backColor.parseColor()
        val iconResId: Int? = iconTypeMap[iconType]
    }

    data class ProjectData(
        val text: String,
        val thumbnailUrl: String
    )

    data class MakerProjectInfo(
        val campaignId: Long,
        val projectType: String? = null,
        val makerName: String? = null,
        val categoryCode: String? = null,
        private val bizModel: String? = null
    ) {
        /**
         * bizModel wins over projectType: bizModel "FUNDING" gives REWARD even when projectType is
         * "STORE", and unmatched values give null.
         */
        val productType = if(bizModel == "FUNDING")  ProductType.REWARD
        else if(bizModel == "PREORDER") ProductType.PREORDER
        else if(projectType == "STORE") ProductType.STORE
        else null
    }

    data class ButtonData(
        val badgeText: String? = null,
        val buttonType: String? = null,
        val dialog: ButtonActionDialog? = null,
        private val iconType: String? = null,
        val linkUrl: String,
        val text: String? = "",
        private val disabled: Boolean? = false,
    ) : Serializable {
        /**
         * The badge shows only when badgeText stays non-empty after nullIfEmptyOrZero; a null
         * badgeText hides it.
         */
        val isShowBadge = !badgeText?.nullIfEmptyOrZero().isNullOrEmpty()
        /**
         * Only an explicit true disables the button; null or false leave it enabled.
         */
        val enabled = disabled != true
        val iconResId: Int? = iconTypeMap[iconType]
        /**
         * Labels map to dashboard event types by exact string match, and any other label or a null
         * buttonType gives null.
         */
        val eventType: MakerEventType? =
            when(buttonType) {
                "새소식" -> MakerEventType.DASHBOARD_COMMENT_MODAL
                "커뮤니티" -> MakerEventType.DASHBOARD_COMMENT_MODAL_NEWS
                "댓글" -> MakerEventType.DASHBOARD_COMMENT
                "문의" -> MakerEventType.DASHBOARD_SUPPORTER
                "교환반품" -> MakerEventType.DASHBOARD_EXCHANGE
                "상품발송" -> MakerEventType.DASHBOARD_SEND_PRODUCT
                else -> null
            }
    }

    data class NewMessage(
        val linkUrl: String?,
        val text: String?,
    )

    data class ButtonActionDialog(
        private val buttonList: List<ButtonData>?,
        val message: String,
        val title: String,
    ) : Serializable {
        /**
         * Only the first two entries of buttonList are exposed, and a null or shorter list leaves
         * the missing slots null.
         */
        val firstBtn: ButtonData? = buttonList?.firstOrNull()
        val secondBtn: ButtonData? = buttonList?.getOrNull(1)
        /**
         * Mutable, not set through the constructor, and starts at 0.
         */
        var campaignId: Long? = 0L
    }
}
