/*
 * Models the cards of a benefit home screen as a sealed family of list items, each giving a view
 * type for its adapter and a diff key for change detection. JSON is turned into subtypes by a
 * Moshi polymorphic adapter keyed on the "cardType" field, and labels it does not know become
 * Unknown. Most view types are ordinals of BenefitMainCardType, so the enum's order ties directly
 * to those values. SupporterClub carries mutable membership info, assigned after construction,
 * from which it derives its status, amounts, analytics label and diff key.
 */
package com.lornera.wadiz.network.dto.benefit

import android.graphics.Color
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.network.dto.mypage.MembershipInfo
import com.lornera.wadiz.network.dto.mypage.MembershipStatus
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.ui.base.DiffableItem

sealed interface BenefitHomeModel : DiffableItem<Any> {
    val cardType: String
    val index: Int

    override fun diff(): Any

    override val viewType: Int

    /**
     * Entry order matters: ordinals are used as view types, so reordering or inserting entries
     * shifts every value derived from them.
     */
    enum class BenefitMainCardType {
        unknown,
        benefit_skeleton_list,
        benefit_statusbar,
        benefit_sydatra,
        benefit_userInfo,
        benefit_supporter_club,
        benefit_itemList,
    }

    data class StatusBar(
        override val cardType: String,
        override val index: Int,
        val backgroundColor: String?
    ) : BenefitHomeModel {
        /**
         * Returns -1 rather than an enum ordinal, so it never matches a view type taken from
         * BenefitMainCardType.
         */
        override val viewType: Int
            get() = -1

        /**
         * Keyed only by cardType, so two status bars with the same type but different colors give
         * the same diff key.
         */
        override fun diff() = cardType
    }

    data class SydaTra(
        override val cardType: String,
        override val index: Int,
        val backgroundColor: String?,
        val loadingImageUrl: String?,
        val lottieUrl: List<String>?,
        val imageUrl: String?
    ) : BenefitHomeModel {
        override val viewType: Int = BenefitMainCardType.benefit_sydatra.ordinal

        override fun diff() = cardType
    }

    data class Point(
        override val cardType: String,
        override val index: Int,
        val backgroundColor: String?,
        val cardBackgroundColor: String?
    ) : BenefitHomeModel {
        // Falls back to a translucent black when the color is missing or cannot be parsed
        val cardBackgroundColorCode: Int get() {
            // A null, empty or malformed string such as "zz" falls back to #66000000, black at
            // about 40% alpha; "#FF0000" parses to opaque red.
            return cardBackgroundColor?.let {
                runCatching { Color.parseColor(it) }
                    .getOrElse { Color.parseColor("#66000000") }
            } ?: Color.parseColor("#66000000")
        }

        override val viewType: Int = BenefitMainCardType.benefit_userInfo.ordinal

        override fun diff() = cardType
    }

    data class SupporterClub(
        override val cardType: String,
        override val index: Int,
    ) : BenefitHomeModel {
        /**
         * Declared in the body, not the constructor, so it is left out of the data class equals,
         * hashCode and copy; it is null until assigned.
         */
        var membershipInfo: MembershipInfo? = null

        override val viewType: Int = BenefitMainCardType.benefit_supporter_club.ordinal

        fun getMembershipAmount(): Long? {
            return membershipInfo?.benefitAmount
        }

        fun getMembershipStatus(): MembershipStatus? {
            return membershipInfo
                ?.let { MembershipStatus(it.state) }
        }

        /**
         * Gives false whenever membershipInfo is null, because the status is then null.
         */
        fun isMemberShipSubscribed(): Boolean {
            return getMembershipStatus()
                ?.isSubscribedMembership() ?: false
        }

        fun getTotalCouponAmount(): Int {
            return membershipInfo?.product?.totalCouponAmount ?: 0
        }

        fun getSupporterClubTraceModel(): TraceModel {
            val label = when (membershipInfo?.state) {
                "SUBSCRIBED_UNTIL", "SUBSCRIBED", "FAIL_FIRST_RENEWAL", "RENEWAL" -> {
                    // A null amount also differs from 0L, so it takes the "used" label; a zero
                    // amount with no product interpolates "null" into the label. A null or
                    // unlisted state reaches the else branch.
                    if (getMembershipAmount() != 0L) {
                        "멤버십 혜택 사용"
                    } else {
                        "${membershipInfo?.product?.productName} 혜택 미사용"
                    }
                }
                "UNSUBSCRIBED" -> {
                    "재가입"
                }
                else -> {
                    "무료체험"
                }
            }
            return TraceModel(
                GaTag()
                    .dt("혜택(홈)")
                    .dl("/web/benefit/main")
                    .ec("혜택(홈) 서포터클럽 배너")
                    .ea("클릭")
                    .el(label)
            )
        }

        /**
         * Joins status, amount and coupon total with no separator; with no membership info this
         * yields "nullnull0", and assigning membershipInfo changes the key.
         */
        override fun diff(): String {
            return "${getMembershipStatus()?.status}${getMembershipAmount()}${getTotalCouponAmount()}"
        }
    }

    data class BenefitList(
        override val cardType: String,
        override val index: Int,
        val data: BenefitItem
    ) : BenefitHomeModel {
        override val viewType: Int
            get() = BenefitMainCardType.benefit_itemList.ordinal

        override fun diff() = cardType

        data class BenefitItem (
            val iconUrl: String?,
            val mainTitle: String?,
            val subTitle: String?,
            val linkUrl: String?,
            val requiredMinAndroidVersion: String?,
            val loginRequired: Boolean?
        ): DiffableItem<String> {
            /**
             * The setter is private and nothing here assigns it, so every item reports 0.
             */
            override var viewType: Int = 0
                private set

            /**
             * Title and subtitle are joined with no separator, so "ab"+"c" and "a"+"bc" give the
             * same key.
             */
            override fun diff() = "$mainTitle$subTitle"
        }
    }

    data class Skeleton(
        override val index: Int
    ) : BenefitHomeModel {
        override val cardType: String
            get() = "SKELETON"
        override val viewType: Int
            get() = BenefitMainCardType.benefit_skeleton_list.ordinal
        /**
         * Keyed by index, so placeholders at different positions stay distinct.
         */
        override fun diff(): String {
            return "$index"
        }
    }

    data class Unknown(
        override val cardType: String,
        override val index: Int,
    ) : BenefitHomeModel {
        override val viewType: Int
            get() = BenefitMainCardType.unknown.ordinal

        /**
         * Every Unknown card returns the same constant key, whatever its fields.
         */
        override fun diff(): String {
            return ""
        }
    }


    companion object {
        // Subtypes selected by the "cardType" label in the JSON
        private val types = listOf(
            StatusBar::class.java to "benefit_statusbar",
            SydaTra::class.java to "benefit_sydatra",
            Point::class.java to "benefit_userInfo",
            SupporterClub::class.java to "benefit_supporter_club",
            BenefitList::class.java to "benefit_itemList",
        )

        /**
         * The fold registers each class/label pair on the base factory. Skeleton and Unknown are
         * never registered, so JSON never selects them; an unregistered label decodes to the
         * default Unknown with index 0. Moshi consults factories in the order they were added, so
         * the polymorphic factory claims BenefitHomeModel, and the reflective Kotlin factory then
         * builds each concrete data class.
         */
        fun createMoshi(): Moshi {
            return Moshi.Builder()
                .add(
                    types.fold(
                        PolymorphicJsonAdapterFactory.of(
                            BenefitHomeModel::class.java,
                            "cardType"
                        )
                    ) { acc, value ->
                        acc.withSubtype(value.first, value.second)
                    }.withDefaultValue(Unknown("", BenefitMainCardType.unknown.ordinal))
                )
                .add(KotlinJsonAdapterFactory())
                .build()
        }
    }
}
