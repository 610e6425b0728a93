/*
 * Base row for coming-soon lists that adds an optional FundingSoon to RewardsModel. Click traces
 * are built only when the subclass also implements AnalyticsProductInterface; otherwise
 * clickTraceModel returns null.
 */
package com.lornera.wadiz.model.rewards

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.AnalyticsProductInterface
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductHomeTraceModel
import com.lornera.wadiz.network.dto.fundingSoon.FundingSoon

open class FundingSoonProductModel(
    override val id: Long,
    override val index: Int = 0,
    open val fundingSoon: FundingSoon? = null,
    override val viewType: Int,
) : RewardsModel(id, index, viewType) {

    fun clickTraceModel(url: String): List<TraceModel>? {
        return (this as? AnalyticsProductInterface)?.let {
            ProductHomeTraceModel.productItemEvent(
                it,
                url,
                EventActionType.Click,
            )
        }
    }

    /**
     * Returns id as the diff key, so the fixed ids of placeholder subclasses stay the same item
     * between list updates.
     */
    override fun diff(): Long {
        return id
    }
}
