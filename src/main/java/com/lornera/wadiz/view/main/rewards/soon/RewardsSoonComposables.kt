/*
 * Builds the coming-soon list adapter and the scroll-depth analytics tag; the adapter's map ties
 * each row view type to a layout.
 */
package com.lornera.wadiz.view.main.rewards.soon

import com.lornera.wadiz.R
import app.ui.base.BaseComposable
import app.ui.base.ViewType
import app.ui.base.WadizListAdapter
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.model.rewards.RewardsModel

object RewardsSoonComposables {
    /**
     * The getter builds a new tag object on each access.
     */
    val scrollGaTag: GaTagInterface
        get() = FundingSoonGaTag().action("오픈예정 스크롤 뎁스")

    fun buildRewardsList(baseComposable: BaseComposable): WadizListAdapter<RewardsModel> {
        // The three service-home view types map to null instead of a layout. The Int.MAX_VALUE key
        // holds the progress layout.
        return WadizListAdapter(
                residMap =
                        mapOf(
                                ViewType.SERVICE_HOME_SYDATRA_VIEW_TYPE.num to null,
                                ViewType.SERVICE_HOME_CATEGORY_VIEW_TYPE.num to null,
                                ViewType.SERVICE_HOME_HEADER_VIEW_TYPE.num to null,
                                ViewType.FUNDING_SOON_COMMON_CARD_COMPOSE_VIEW_TYPE.num to
                                        R.layout.layout_funding_soon_common,
                                Int.MAX_VALUE to R.layout.layout_progress
                        ),
                baseComposable = baseComposable
        )
    }
}
