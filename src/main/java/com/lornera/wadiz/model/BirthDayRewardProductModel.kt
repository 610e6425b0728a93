/*
 * Holds one product card shown in the birthday coupon dialog, keyed for diffing by id, with lazily
 * built click and impression trace events and a label derived from the product class. The
 * top-level function of the same name maps the dialog's parameter names onto the class fields.
 */
package com.lornera.wadiz.model

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.analytics.event.TraceModelEvent

import app.ext.formatInt
import app.ext.formatPercent

import app.ui.base.DiffableItem

data class BirthDayRewardProductModel(
    val id: Long,
    val index: Int,
    val title: String,
    val categoryName: String,
    val categoryCode: String,
    val makerName: String,
    val price: Int?,
    val thumbnail: String,
    val landingUrl: String,
    val achievementRate: Long,
    val openDate: String?,
    val productClassType: ProductClassType,
    val typeString: String
) : DiffableItem<Long> {
    /**
     * Only id is the diff key, so two items with equal ids count as the same item even if other
     * fields differ.
     */
    override fun diff(): Long = id

    /**
     * Starts at 0 and can be set only inside this class; nothing shown here changes it.
     */
    override var viewType: Int = 0
        private set

    /**
     * Built once, on first read, from this instance; later reads reuse the same event.
     */
    val clickTraceModel: TraceModel by lazy { TraceModelEvent.eventBirthdayCouponProduct(this, EventActionType.Click) }
    val impressionTraceModel: TraceModel by lazy { TraceModelEvent.eventBirthdayCouponProduct(this, EventActionType.Impression) }

    /** Short label by product class: price for store items, open date for upcoming ones, otherwise the achievement rate. */
    val smallTypeText: String?
        get() {
            return when (productClassType) {
                ProductClassType.Store -> {
                    // A store item with a null price gets a null label.
                    price?.let { "${it.formatInt()}원" }
                }
                ProductClassType.ComingSoon -> {
                    // Keeps text up to and including the first ")": "3/5(Mon) 10:00" becomes
                    // "3/5(Mon)"; with no ")" the date is returned unchanged.
                    openDate?.replaceAfter(")", "")
                }
                else -> achievementRate.formatPercent()
            }
        }
}

/**
 * The form the birthday coupon dialog builds its product cards with; screenTitle names the dialog
 * section the card stands in.
 */
fun BirthDayRewardProductModel(
    type: ProductClassType,
    id: Long,
    position: Int,
    title: String,
    categoryName: String,
    category: String,
    makerName: String,
    price: Int?,
    thumbnail: String,
    url: String,
    startRate: Long,
    comingSoonDate: String?,
    screenTitle: String
) = BirthDayRewardProductModel(
    id = id, index = position, title = title, categoryName = categoryName, categoryCode = category,
    makerName = makerName, price = price, thumbnail = thumbnail, landingUrl = url,
    achievementRate = startRate, openDate = comingSoonDate, productClassType = type, typeString = screenTitle
)
