/*
 * Models the cards of a benefit list, decoded from JSON objects keyed by a "type" field.
 * createMoshi returns a Moshi that picks Header, SectionTitle or Promotion by that label and
 * yields an Unknown card for any other label; KotlinJsonAdapterFactory then fills the chosen
 * subtype's constructor. Each card exposes a viewType taken from an enum ordinal and a diff key
 * for DiffableItem comparison.
 */
package com.lornera.wadiz.network.dto.benefit

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.ui.base.DiffableItem

sealed interface BenefitListModel : DiffableItem<Any> {
    val type: String
    val index: Int

    override val viewType: Int

    override fun diff(): Any

    enum class CouponDownloadState {
        DOWNLOADABLE,
        LOADING,
        DOWNLOADED,
    }

    /**
     * viewType values are these ordinals, so reordering the constants changes every card's
     * viewType; for example, BENEFIT_PROMOTION is currently 2.
     */
    enum class BenefitListTypeCardType {
        UNKNOWN,
        BENEFIT_HEADER,
        BENEFIT_PROMOTION,
        LIMITED_COUPON,
        BENEFIT_SECTION_TITLE,
    }

    companion object {
        /**
         * Because of withDefaultValue, an unregistered label such as "LIMITED_COUPON" decodes to
         * Unknown() instead of throwing, so every card whose label is not registered falls back to
         * UNKNOWN rendering.
         */
        fun createMoshi(): Moshi {
            return Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(BenefitListModel::class.java, "type")
                        .withSubtype(Header::class.java, "BENEFIT_HEADER")
                        .withSubtype(SectionTitle::class.java, "BENEFIT_SECTION_TITLE")
                        .withSubtype(Promotion::class.java, "BENEFIT_PROMOTION")
                        .withDefaultValue(Unknown())
                )
                .add(KotlinJsonAdapterFactory())
                .build()
        }
    }

    data class Unknown(
        override val type: String = "UNKNOWN",
        override val index: Int = BenefitListTypeCardType.UNKNOWN.ordinal,
    ) : BenefitListModel {
        override val viewType: Int
            get() = BenefitListTypeCardType.UNKNOWN.ordinal

        /**
         * Every Unknown returns the same empty key.
         */
        override fun diff(): String {
            return ""
        }
    }

    data class Text(
        val text: String?,
        val textSize: Int? = null,
        val textStyle: String? = null,
        val textColor: String? = null,
        val lineHeight: Int? = null,
        val externalUrl: Boolean? = null,
        val landingUrl: String? = null,
    )

    data class Header(
        override val type: String = "BENEFIT_HEADER",
        override val index: Int,

        val thumbnailUrl: String? = null,
        val transparentStatusBar: Boolean? = null,
        val mainTitle: Text? = null,
        val subTitle: Text? = null,
    ) : BenefitListModel {

        /**
         * Declared in the body, so it is left out of equals and copy, unlike Promotion's viewType,
         * which is a constructor parameter.
         */
        override val viewType: Int = BenefitListTypeCardType.BENEFIT_HEADER.ordinal

        override fun diff(): String {
            // This is always "1", the BENEFIT_HEADER ordinal, so any two headers share a key.
            return viewType.toString()
        }
    }

    data class SectionTitle(
        override val type: String,
        override val index: Int,
        val title: Text?,
    ) : BenefitListModel {

        override val viewType: Int = BenefitListTypeCardType.BENEFIT_SECTION_TITLE.ordinal

        override fun diff(): String {
            // Returns the label, usually "BENEFIT_SECTION_TITLE", so every section title shares
            // one key.
            return type
        }
    }

    data class Promotion(
        override val type: String = "BENEFIT_PROMOTION",
        override val index: Int,

        override val viewType: Int = BenefitListTypeCardType.BENEFIT_PROMOTION.ordinal,

        val mainTitle: String?,
        val imageUrl: String?,
        val benefit: String?,
        val subTitle: String?,
        val linkUrl: String?,
        val startDate: String?,
        val endDate: String?,
        val gaLabel: String? = null
    ) : BenefitListModel {

        override fun diff(): String {
            // A null mainTitle gives the key "null".
            return mainTitle.toString()
        }
    }

    data class LimitedCoupon(
        override val type: String = "LIMITED_COUPON",
        override val index: Int,

        override val viewType: Int = BenefitListTypeCardType.LIMITED_COUPON.ordinal,
        val coupon: ResponseLimitedDateCoupon
    ) : BenefitListModel {

        override fun diff(): String {
            // A null couponName likewise gives "null".
            return coupon.couponName.toString()
        }
    }
}
