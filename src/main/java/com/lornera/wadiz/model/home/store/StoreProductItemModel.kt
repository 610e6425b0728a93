/*
 * Holds one store product card for the store home and supplies the analytics and link data that
 * the card's interfaces ask for. The constructor's id, index and viewType go up to
 * StoreProductModel, while maker and landingUrl are exposed again as makerName and linkUrl.
 * targetUrl builds the landing link, and referSection reads the refer-section parameter back from
 * it once, at construction.
 */
package com.lornera.wadiz.model.home.store

import android.net.Uri

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.AnalyticsProductInterface
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.GaPriceData
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.analytics.event.ProductHomeTraceModel
import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType

import app.ext.appendQueryParam

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import app.ui.base.ViewType

class StoreProductItemModel(
    override val id: Long,
    val image: String = "",
    override val title: String = "",
    val productPrice: Int = 0,
    val maker: String = "",
    val isWadizOnly: Boolean = false,
    val participationCount: Int = 0,
    val totalBackedAmount: Long = 0L,
    val landingUrl: String = "",
    override val isAd: Boolean? = false,
    override val index: Int = 0,
    val additionalParam: String? = null,
    val satisfactionScore: Float = 0F,
    val satisfactionCount: Int = 0,
    val shippingChargePolicy: String? = null,
    override val categoryCode: String? = null,
    val baseFundingSatisfactionScore: Float = 0F,
    val storeLabels: List<String>? = null,
    val sellingPrice: Long?,
    val discountRate: Int?,
    val promotionTargetIconUrl: String?,
    override val viewType: Int = ViewType.STORE_COMMON_CARD_COMPOSE_VIEW_TYPE.num
) : StoreProductModel(id, index, viewType = viewType), BasePersonalCardInterface, AnalyticsProductInterface,
    ModelConvertible {

    override var adCreativeId: String? = null
        private set

    override val personalCardType: PersonalCardType = PersonalCardType.STORE

    override val isWishFlow: StateFlow<Boolean> = MutableStateFlow(false)

    override val pageProductType: ProductClassType = ProductClassType.Store

    override val productClassType = pageProductType

    /**
     * Builds impression traces by default and click traces when isClick is true. The label gets an
     * AD_ prefix only when isAd is exactly true, and a null sellingPrice is sent as 0 after the
     * Long is narrowed to Int.
     */
    fun getTraceModelList(isClick: Boolean = false): List<TraceModel?> {
        val adPrefix = if (isAd == true) "AD_" else ""
        val promotionLabel = adPrefix + "스토어(홈)_리스트_상품카드_스토어"
        val actionType = if (isClick) EventActionType.Click else EventActionType.Impression
        return ProductHomeTraceModel.productItemEvent(
            this,
            "/web/store/main",
            actionType,
            promotionLabel,
            GaPriceData(
                sellingPrice = sellingPrice?.toInt() ?: 0,
                discountRate = discountRate
            )
        )
    }

    override val makerName: String = maker

    override val linkUrl: String = landingUrl

    /**
     * Without additionalParam, the card index is appended as _refer_section_st, so index 3 gives
     * STORE_3. Otherwise additionalParam is joined with & if the URL already has a ? and with ? if
     * not, and no refer section is added here.
     */
    fun targetUrl(): String {
        return if (additionalParam.isNullOrEmpty()) {
            landingUrl.appendQueryParam("_refer_section_st", "STORE_${index}")
        } else {
            if (landingUrl.contains("?")) {
                "$landingUrl&$additionalParam"
            } else {
                "$landingUrl?${additionalParam}"
            }
        }
    }

    /**
     * Evaluated once during construction, after the fields that targetUrl reads are set. It is
     * null when the URL lacks the parameter or parsing throws.
     */
    override val referSection: String? = try {
        Uri.parse(targetUrl()).getQueryParameter("_refer_section_st")
    } catch (e: Exception) {
        null
    }
}
