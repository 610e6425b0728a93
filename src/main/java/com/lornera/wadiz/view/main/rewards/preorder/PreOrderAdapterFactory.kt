/*
 * Supplies the pre-order list adapter by pairing view-type numbers with layout resources and
 * passing the caller's BaseComposable through unchanged.
 */
package com.lornera.wadiz.view.main.rewards.preorder

import com.lornera.wadiz.R
import com.lornera.wadiz.model.rewards.RewardsModel
import app.ui.base.BaseComposable
import app.ui.base.ViewType
import app.ui.base.WadizListAdapter

object PreOrderAdapterFactory {
    fun createAdapter(
        baseComposable: BaseComposable,
    ): WadizListAdapter<RewardsModel> {
        return WadizListAdapter<RewardsModel>(
            residMap = mapOf(
                ViewType.SERVICE_HOME_SYDATRA_VIEW_TYPE.num to null,
                ViewType.SERVICE_HOME_CATEGORY_VIEW_TYPE.num to null,
                ViewType.SERVICE_HOME_HEADER_VIEW_TYPE.num to null,
                ViewType.FUNDING_COMMON_CARD_COMPOSE_VIEW_TYPE.num to null,
                Int.MAX_VALUE to R.layout.layout_progress,
            ),
            baseComposable = baseComposable,
        )
    }

}
