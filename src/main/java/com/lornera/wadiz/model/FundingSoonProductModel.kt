/*
 * Base row model for the coming-soon list: each row carries an id that is returned as its diff key
 * and an integer view type. The banner, category and header rows fix their ids just above
 * Long.MIN_VALUE, so those ids stay apart from one another.
 */
package com.lornera.wadiz.model

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.AnalyticsProductInterface
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductHomeTraceModel
import com.lornera.wadiz.network.dto.fundingSoon.FundingSoon

import app.ui.base.DiffableItem

open class FundingSoonProductModel(
        open val modelId: Long,
        open val modelIndex: Int = 0,
        open val fundingSoon: FundingSoon? = null,
        override val viewType: Int
    ) : DiffableItem<Long> {

    override fun diff(): Long {
        return modelId
    }

    /**
     * Returns null for any row that does not implement AnalyticsProductInterface, such as the
     * banner, category, header and footer models.
     */
    fun clickTraceModel(url: String): List<TraceModel>? = (this as? AnalyticsProductInterface)?.let {
        ProductHomeTraceModel.productItemEvent(
            it, url, EventActionType.Click, null, null
    )}
    companion object {
        const val VIEW_TYPE_SLIDING_BANNER = 0
        const val VIEW_TYPE_IMAGE_BANNER = 1
        const val VIEW_TYPE_CATEGORY = 2
        const val VIEW_TYPE_HEADER = 3
        const val VIEW_TYPE_PRODUCT = 4
    }
}
