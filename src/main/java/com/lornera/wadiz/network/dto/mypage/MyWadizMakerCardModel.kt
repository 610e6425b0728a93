/*
 * Holds one maker project card for My Wadiz, passing its order number and view type to
 * BaseMakerCardType. It shows at most two buttons from an optional list, builds an analytics trace
 * model for each maker event type, and checks whether the card's product is a store product.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelEvent
import com.lornera.wadiz.model.mypage.MakerEventType
import com.lornera.wadiz.model.mypage.MyWadizMakerViewType
import com.lornera.wadiz.network.dto.home.ProductType
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.AccumulateData
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.BadgeData
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.ButtonData
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.MakerProjectInfo
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.MyWadizCardName
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.NewMessage
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.ProjectData

data class MyWadizMakerCardModel(
    val cardType: String,
    val cardName: MyWadizCardName,
    val badgeList: List<BadgeData>,
    private val buttonList: List<ButtonData>?,
    val mainData: AccumulateData,
    val subData: AccumulateData,
    val context: ProjectData,
    val newMessage: NewMessage? = null,
    val orderNo: Int,
    val productInfo: MakerProjectInfo = MakerProjectInfo(0L),
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_MAKER_PROJECT_CARD
) : BaseMakerCardType(orderNo, viewTypeEnum) {
    /**
     * Read from viewTypeEnum at construction, so it takes T_MAKER_PROJECT_CARD's value when no
     * enum is passed.
     */
    override val viewType: Int = viewTypeEnum.viewType

    /**
     * getOrNull leaves a button null when buttonList is null or too short. Buttons after index 1
     * are never exposed.
     */
    val firstBtn = buttonList?.getOrNull(0)
    val secondBtn = buttonList?.getOrNull(1)

    /**
     *  새소식은 메시지와 캠페인 ID를 대상 ID로 사용
     *  진행률은 캠페인 ID와 프로젝트 타입을 대상 ID로 사용
     *  그 외에는 캠페인 ID를 대상 ID로 사용
     */
    fun getTraceModel(type: MakerEventType?, isClick: Boolean): TraceModel? {
        // A null event type returns null, and no trace is created.
        return type?.let {
            val targetId = when (it) {
                // A null newMessage still gives a string: for campaign 12 the target becomes
                // "null_12".
                MakerEventType.NEWS -> "${newMessage?.text}_${productInfo.campaignId}"
                MakerEventType.DASHBOARD -> "${productInfo.campaignId}_${productInfo.projectType}"
                else -> "${productInfo.campaignId}"
            }
            // The trace always carries the original event type, and isClick passes through
            // unchanged.
            TraceModelEvent.eventMyWadizMakerEvent(
                it,
                targetId,
                isClick
            )
        }
    }

    /**
     * True only when productInfo's productType equals ProductType.STORE.
     */
    fun isStoreProject(): Boolean {
        return productInfo.productType == ProductType.STORE
    }
}
