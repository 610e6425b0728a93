/*
 * Holds one short-form product card and works out its display values once, at construction: type
 * label, headline figure, remaining-days badge, shipping and delivery flags, and satisfaction
 * score. Only constructor fields are parcelled; derived values are skipped and rebuilt from them,
 * so a restored card recounts its days against the current date.
 */
package com.lornera.wadiz.model

import android.os.Parcelable

import app.deeplink.DateFormatter
import app.ext.formatInt
import app.ext.formatLong
import app.ext.isGreaterThan
import app.ui.base.DiffableItem

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.analytics.event.TraceModelEvent

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import java.sql.Timestamp
import java.util.Date

@Parcelize
data class ProductCardModel(
    val id: Long,
    val title: String,
    val thumbnail: String,
    val landingUrl: String,
    val makerName: String?,
    val type: ProductClassType,
    val achievementRate: Long?,
    val closingDate: Long?,
    val wadizOnly: Boolean?,
    val shippingChargePolicy: String?,
    val storeLabels: List<String>?,
    val signaturePrice: Int?,
    val satisfactionScore: Float?,
    val satisfactionCount: Int?,
    val parentYoutubeId: String?,
    val childIndex: Int?,
) : DiffableItem<Long>, Parcelable {

    @IgnoredOnParcel
    override val viewType: Int = 0
    /**
     * The diff key is the id alone; other fields do not affect it.
     */
    override fun diff(): Long {
        return id
    }

    @IgnoredOnParcel
    val isStore: Boolean = type == ProductClassType.Store

    @IgnoredOnParcel
    val isCardTitleVisible = achievementRate != null || signaturePrice != null

    @IgnoredOnParcel
    val cardLabel: String = when (type) {
        ProductClassType.Funding -> "펀딩"
        ProductClassType.PreOrder -> "예약구매"
        ProductClassType.Store -> "바로구매"
        else -> "오픈예정"
    }

    @IgnoredOnParcel
    val cardTitle: String = when (type) {
        ProductClassType.Funding,
        ProductClassType.PreOrder,
        -> "${achievementRate?.formatLong()}% 달성"
        ProductClassType.ComingSoon -> "오픈예정"
        //Store
        else -> "${signaturePrice?.formatInt()}원"
    }

    // Days from today until the closing date, -1 when there is no closing date
    @IgnoredOnParcel
    private val remainDay = if (closingDate != null) {
        // A null closingDate gives -1, so the card counts as finished. The remainDay initializer
        // must stay above the flags below, because Kotlin runs initializers in declaration order.
        DateFormatter.daysBetween(
            DateFormatter.startOfDay(Date(Timestamp(closingDate).time)),
            DateFormatter.startOfDay(Date())
        )
    } else {
        -1
    }

    // Remain Day
    @IgnoredOnParcel
    val isFinish: Boolean = remainDay < 0
    @IgnoredOnParcel
    val isImmediatelyDay: Boolean = remainDay <= 3
    @IgnoredOnParcel
    private val isCloseToday: Boolean = remainDay == 0
    @IgnoredOnParcel
    val remainDayString: String = when {
        // The branch order matters: isImmediatelyDay is also true for 0 and negative days. With
        // achievementRate 100 the finished card gets the second label; with 101 it gets the first.
        isFinish -> if ((achievementRate ?: 0) > 100) "성공" else "종료"
        isCloseToday -> "오늘마감"
        isImmediatelyDay -> "마감임박"
        else -> "${remainDay}일 남음"
    }

    @IgnoredOnParcel
    val isFreeShipping: Boolean = shippingChargePolicy != null &&
            shippingChargePolicy.equals("FREE", true)

    @IgnoredOnParcel
    val isWaDelivery: Boolean = storeLabels?.contains("wa_delivery") ?: false

    @IgnoredOnParcel
    val isVisibleSatisfactionScore: Boolean? = satisfactionCount?.let { it.isGreaterThan(0) }

    fun clickTraceModel(): TraceModel {
        // Passes no field of this card to the event.
        return with(TraceModelEvent) { eventShortFormProductCard(EventActionType.Click) }
    }

    /**
     * Rounds to one decimal, for example 4.56 gives "4.6".
     */
    fun getSatisfactionScoreToString() = "%.1f".format(satisfactionScore)

}
