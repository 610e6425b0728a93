/*
 * Wraps a nullable PreOrder as a list item that also serves the analytics and personal-card
 * interfaces. Each display and tracking field is read once at construction, so a null PreOrder
 * leaves them all null. Wish state is kept apart in a mutable flow that starts at false.
 */
package com.lornera.wadiz.view.main.preorder

import android.net.Uri

import com.lornera.wadiz.analytics.event.AnalyticsProductInterface
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import com.lornera.wadiz.network.dto.preorder.PreOrder

import kotlinx.coroutines.flow.MutableStateFlow

class PreOrderProductItemModel(
    override val id: Long,
    override val index: Int = 0,
    override val preOrder: PreOrder?,
    override val viewType: Int = 3
) : PreOrderItem(id, index, preOrder, viewType),
    AnalyticsProductInterface,
    BasePersonalCardInterface {
    override val pageProductType = ProductClassType.PreOrder
    /**
     * Reuses pageProductType, so both analytics class fields always hold the same value.
     */
    override val productClassType = pageProductType

    override val isWishFlow = MutableStateFlow(false)

    override val type = PersonalCardType.PREORDER

    override val title = preOrder?.title
    override val categoryName = preOrder?.custValueCodeNm
    override val makerName = preOrder?.corpName
    override val isAd = preOrder?.advertisement
    override val adCreativeId = preOrder?.acid
    override val linkUrl = preOrder?.landingUrl

    // Section tag taken from the target URL; stays null when the URL is missing or can't be parsed
    override val referSection: String? = try {
        // Only the _refer_section_st query parameter is kept, and every other part of the target
        // URL is ignored.
        Uri.parse(preOrder?.targetUrl()).getQueryParameter("_refer_section_st")
    } catch (e: Exception) {
        null
    }
}
