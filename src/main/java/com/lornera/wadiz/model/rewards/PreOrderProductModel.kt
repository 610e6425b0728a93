/*
 * Base for every pre-order list row: the banner, category, header and footer each pass a fixed id
 * and view type. The diff key is the id.
 */
package com.lornera.wadiz.model.rewards

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.AnalyticsProductInterface
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductHomeTraceModel
import com.lornera.wadiz.network.dto.preorder.PreOrder

/**
 * 사전예약 상품 아이템
 */
open class PreOrderProductModel(
    override val id : Long,
    override val index : Int = 0,
    open val preOrder: PreOrder? = null,
    override val viewType : Int
) : RewardsModel(id,index,viewType) {

    override fun diff(): Long = id

    /**
     * Returns click traces only when this instance also implements AnalyticsProductInterface;
     * otherwise it returns null.
     */
    fun clickTraceModel(url : String) : List<TraceModel>? {
        return (this as? AnalyticsProductInterface)?.let { serviceHomePreOrderItem ->
            ProductHomeTraceModel.productItemEvent(serviceHomePreOrderItem, url, EventActionType.Click)
        }
    }
}
