/*
 * Wraps one FundingSoon as a coming-soon card and maps it onto the analytics and personal-card
 * contracts. Each value is computed once, at construction. Unlike the funding card, the product
 * class and card type are fixed rather than read from the data. The ad creative id comes from the
 * target URL's query string instead of a field.
 */
package com.lornera.wadiz.model.rewards

import android.net.Uri
import app.ui.base.ViewType
import com.lornera.wadiz.analytics.event.AnalyticsProductInterface
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.lornera.wadiz.network.dto.fundingSoon.FundingSoon
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import kotlinx.coroutines.flow.MutableStateFlow

class FundingSoonProductItemModel(
    override val id: Long,
    override val index: Int = 0,
    override val fundingSoon: FundingSoon?,
    override val viewType: Int = ViewType.FUNDING_SOON_COMMON_CARD_COMPOSE_VIEW_TYPE.num,
) : FundingSoonProductModel(
    viewType = viewType,
    id = id,
    fundingSoon = fundingSoon,
    index = index,
), AnalyticsProductInterface, BasePersonalCardInterface, ModelConvertible {

    override val pageProductType: ProductClassType = ProductClassType.ComingSoon

    /**
     * Always equals ComingSoon, whatever the wrapped data says.
     */
    override val productClassType: ProductClassType = pageProductType

    /**
     * Fixed to COMING_SOON, even when fundingSoon is null.
     */
    override val personalCardType: PersonalCardType = PersonalCardType.COMING_SOON

    override val title: String? = fundingSoon?.title

    override val categoryCode: String? = fundingSoon?.categoryCode

    override val makerName: String? = fundingSoon?.makerName

    /**
     * Notification state starts false for each instance and is not taken from fundingSoon.
     */
    override val isNotificationFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val isSuperMaker: Boolean? get() {
        return null
    }

    override val isAd: Boolean? = fundingSoon?.advertisement

    /**
     * Takes the acid query parameter of targetUrl. A parse exception gives null rather than
     * failing construction.
     */
    override val adCreativeId: String? = try {
        Uri.parse(fundingSoon?.targetUrl()).getQueryParameter("acid")
    } catch (e: Exception) {
        null
    }

    override val linkUrl: String? = fundingSoon?.landingUrl

    /**
     * Same parse as the ad creative id, but it reads _refer_section_st and falls back to null on
     * any exception.
     */
    override val referSection: String? = try {
        Uri.parse(fundingSoon?.targetUrl()).getQueryParameter("_refer_section_st")
    } catch (e: Exception) {
        null
    }
}
