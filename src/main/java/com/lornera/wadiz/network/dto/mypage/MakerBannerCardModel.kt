/*
 * Maker-page banner card whose view type follows viewTypeEnum, which defaults to the second banner
 * type. It also builds an analytics trace for the ad banner.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelEvent
import com.lornera.wadiz.model.mypage.MakerEventType
import com.lornera.wadiz.model.mypage.MyWadizMakerViewType
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.MyWadizCardName

data class MakerBannerCardModel(
    val cardType: String,
    val cardName: MyWadizCardName,
    val orderNo: Int,
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_BANNER_TYPE_2,
) : BaseMakerCardType(orderNo, viewTypeEnum) {
    override val viewType: Int = viewTypeEnum.viewType

    /**
     * One ad-banner event serves both cases. isClick defaults to false, so callers pass true for
     * taps.
     */
    fun getTraceModel(isClick: Boolean = false): TraceModel {
        return TraceModelEvent.eventMyWadizMakerEvent(
            MakerEventType.AD_BANNER,
            isClick = isClick
        )
    }
}
