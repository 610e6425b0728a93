/*
 * Wraps a nullable PreOrder as a list card, exposing its fields through the analytics,
 * personal-card and converter interfaces. Each property is read from preOrder once at
 * construction, so every field is null when preOrder is null. The wish flag starts false. Because
 * the class implements AnalyticsProductInterface, the inherited clickTraceModel returns trace
 * models for it.
 */
package com.lornera.wadiz.model.rewards

import android.net.Uri
import app.ui.base.ViewType
import com.lornera.wadiz.analytics.event.AnalyticsProductInterface
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import com.lornera.wadiz.network.dto.preorder.PreOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PreOrderProductItemModel(
    override val id: Long,
    override val index: Int = 0,
    override val preOrder: PreOrder?,
    override val viewType: Int = ViewType.FUNDING_COMMON_CARD_COMPOSE_VIEW_TYPE.num
) : PreOrderProductModel(id, index, preOrder, viewType), AnalyticsProductInterface,BasePersonalCardInterface,ModelConvertible {

    override val pageProductType: ProductClassType = ProductClassType.PreOrder
    override val productClassType: ProductClassType = pageProductType
    override val isWishFlow: StateFlow<Boolean> = MutableStateFlow(false)
    override val personalCardType: PersonalCardType = PersonalCardType.PREORDER

    override val title: String? = preOrder?.title
    override val categoryCode: String? = preOrder?.categoryCode
    override val makerName: String? = preOrder?.corpName
    override val isAd: Boolean? = preOrder?.advertisement
    override val adCreativeId: String? = preOrder?.acid
    override val linkUrl:String? = preOrder?.landingUrl
    /**
     * Reads the _refer_section_st query parameter from the pre-order's targetUrl(); any exception
     * while parsing gives null, so construction does not fail.
     */
    override val referSection: String? = try {
        Uri.parse(preOrder?.targetUrl()).getQueryParameter("_refer_section_st")
    }catch (e:Exception){
        null
    }

    /**
     * The getter returns null on every read.
     */
    override val isSuperMaker: Boolean?
        get() = null

}
