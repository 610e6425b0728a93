/*
 * Wraps one nullable FundingDto as a product item model and works out the analytics fields and
 * personal-card fields once, when the object is constructed. Every derived field is fixed after
 * construction except isWishFlow, which is a mutable flow that starts at false. A null funding
 * gives null text fields and the NONE card type.
 */
package com.lornera.wadiz.view.main.funding

import android.net.Uri
import com.lornera.wadiz.analytics.event.AnalyticsProductInterface
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.network.dto.funding.FundingDto
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import kotlinx.coroutines.flow.MutableStateFlow

class FundingProductItemModel(
    override val id: Long,
    override val index: Int = 0,
    override val funding: FundingDto?,
    override val viewType: Int = 3
) : BaseProductItemModel(id, index, funding, viewType), AnalyticsProductInterface, BasePersonalCardInterface {
    override val pageProductType = ProductClassType.Funding
    /**
     * Uses pageProductType (Funding) whenever ProductClassType.from returns null for the DTO's
     * product type.
     */
    override val productClassType = ProductClassType.from(funding?.productType) ?: pageProductType
    override val isWishFlow = MutableStateFlow(false)

    /**
     * Only the exact strings "REWARD" and "PREORDER" map to a card type; any other value, or a
     * null funding, gives NONE.
     */
    override val type: PersonalCardType = when (funding?.productType) {
        "REWARD" -> PersonalCardType.FUNDING
        "PREORDER" -> PersonalCardType.PREORDER
        else -> PersonalCardType.NONE
    }
    override val title: String? = funding?.title
    override val categoryName: String? = funding?.custValueCodeNm
    override val makerName: String? = funding?.nickName

    override val isAd: Boolean? = funding?.advertisement
    override val adCreativeId: String? = funding?.acid
    override val linkUrl: String? = funding?.landingUrl
    /**
     * Any exception thrown while parsing the target URL or reading the query parameter gives null
     * rather than failing construction.
     */
    override val referSection = try {
        val uri = Uri.parse(funding?.targetUrl())
        uri.getQueryParameter("_refer_section_st")
    } catch (e: Exception) {
        null
    }

}
