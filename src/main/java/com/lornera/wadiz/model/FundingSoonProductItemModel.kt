/*
 * Wraps one FundingSoon DTO as a coming-soon product row, and also exposes it as a personal card
 * and as an analytics product. The title, maker name, ad flag, landing URL and two query
 * parameters of the target URL are read once at construction, so a later change to the DTO is not
 * reflected. Notification state is held in a flow that starts false.
 */
package com.lornera.wadiz.model

import android.net.Uri

import com.lornera.wadiz.analytics.event.AnalyticsProductInterface
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.network.dto.fundingSoon.FundingSoon
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType

import kotlinx.coroutines.flow.MutableStateFlow


/**
 * id is passed up as modelId, so it also serves as the diff key, and index becomes modelIndex.
 */
class FundingSoonProductItemModel(
    override val id: Long,
    override val index: Int = 0,
    fundingSoon: FundingSoon?,
    viewType: Int = VIEW_TYPE_PRODUCT
) : FundingSoonProductModel(
    id, index, fundingSoon, viewType = viewType
),
    BasePersonalCardInterface, AnalyticsProductInterface {
    /**
     * This is the only var here, so it can be reassigned after construction; it starts null.
     */
    override var categoryName: String? = null
    override val pageProductType: ProductClassType = ProductClassType.ComingSoon
    override val productClassType: ProductClassType = pageProductType
    override val type: PersonalCardType = PersonalCardType.COMING_SOON

    /**
     * Starts false and is handed out only through isNotificationFlow.
     */
    private val notificationFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val title: String? = fundingSoon?.title
    override val makerName: String? = fundingSoon?.makerName

    private val adFlag = fundingSoon?.advertisement
    override fun isAd(): Boolean? = adFlag

    // A target URL that cannot be read leaves the value null
    override val adCreativeId: String? = try {
        fundingSoon?.targetUrl()?.let { Uri.parse(it) }?.getQueryParameter("acid")
    } catch (e: Exception) {
        null
    }
    override val linkUrl: String? = fundingSoon?.landingUrl
    override val isNotificationFlow: MutableStateFlow<Boolean> get() = notificationFlow

    /**
     * Uses the same guarded parse as adCreativeId, but reads _refer_section_st instead of acid.
     */
    override val referSection: String? = try {
        fundingSoon?.targetUrl()?.let { Uri.parse(it) }?.getQueryParameter("_refer_section_st")
    } catch (e: Exception) {
        null
    }
}
