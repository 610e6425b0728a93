/*
 * Holds the quick-menu card data, registered with the base card under a fixed card type. viewType
 * defaults to the compose quick-menu type but can be set per instance. Both trace lists are null.
 */
package com.lornera.wadiz.network.dto.home

import app.ui.base.ViewType
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.lornera.wadiz.model.home.search.QuickMenuItem

data class QuickMenuType(
    override val index: Int,
    val menus: List<QuickMenuItem>,
    override val viewType: Int = ViewType.HOME_QUICK_MENU_COMPOSE_VIEW_TYPE.num
) : BaseCardType("QUICK_MENU", index), ModelConvertible {
    override val clickTraceModel: List<TraceModel>? = null
    override val impressionTraceModel: List<TraceModel>? = null
}
