/*
 * Maker card that splits its badge list into rows of two for display under the cheer-indicator
 * view type.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.model.mypage.MyWadizMakerViewType
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.AccumulateData
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.BadgeData
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.MyWadizCardName

data class CheerIndicatorCardModel(
    val cardType: String,
    val cardName: MyWadizCardName,
    val mainData: AccumulateData,
    val badgeList: List<BadgeData>,
    val orderNo: Int,
    var hasInProgressProjectCard : Boolean?= true,
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_MAKER_CHEER_INDICATOR,
) : BaseMakerCardType(orderNo, viewTypeEnum) {
    /**
     * Fixed to the cheer-indicator value, so passing a different viewTypeEnum does not change
     * this.
     */
    override val viewType: Int = MyWadizMakerViewType.T_MAKER_CHEER_INDICATOR.viewType

    /**
     * Five badges give three rows, the last with a null second slot; an empty list gives no rows.
     */
    val indicatorList = badgeList.chunked(2).map { twoItems ->
        CheerIndicatorData(twoItems.getOrNull(0), twoItems.getOrNull(1))
    }
}
