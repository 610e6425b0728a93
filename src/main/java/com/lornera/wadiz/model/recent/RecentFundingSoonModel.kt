/*
 * Wraps a recently viewed entry as a coming-soon card item, converting it to a FundingSoon by
 * default. The id comes from that object, and the card type is always COMING_SOON, whatever the
 * data holds.
 */
package com.lornera.wadiz.model.recent

import app.home.banner.RecentlyViewedModel
import app.ui.base.ViewType
import com.lornera.wadiz.network.dto.fundingSoon.FundingSoon
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import kotlinx.coroutines.flow.MutableStateFlow

data class RecentFundingSoonModel(override val model: RecentlyViewedModel, val fundingSoon: FundingSoon = model.toFundingSoon())
    : RecentProjectModel(model, ViewType.FUNDING_SOON_COMMON_CARD_COMPOSE_VIEW_TYPE.num), BasePersonalCardInterface {

    override val id
        get() = fundingSoon.id

    override val personalCardType
        get() = PersonalCardType.COMING_SOON

    /**
     * Notification state starts false on each instance and is not taken from the converted data.
     */
    override val isNotificationFlow = MutableStateFlow(false)

    /**
     * For example, id 7 gives "COMING_SOON7".
     */
    override fun diff(): String {
        return "COMING_SOON" + fundingSoon.id
    }
}
