package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TraceModelInterface
import com.lornera.wadiz.model.mypage.MakerEventType
import com.lornera.wadiz.model.mypage.MyWadizMakerViewType

/**
 * @Class Name : StoreProductCardListModel.kt
 * @Description : 마이위카지 Product Card Grid group
 *
 */
data class StoreProductCardListModel(
    val cardType: String,
    val productCards: List<MyWadizMakerCardModel>,
    val orderNo: Int,
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_MAKER_STORE_PROJECT_CARD
) : BaseMakerCardType(orderNo, viewTypeEnum), TraceModelInterface {

    val productCardCount = productCards.count()
    override val viewType = viewTypeEnum.viewType

    // Made on the device, never read from the answer: Moshi's reflective adapter skips it.
    @Transient
    override var clickTraceModel: List<TraceModel>? = null
        private set
    /**
     * Typed as List but backed by a mutable list, so initImpressionTraceModel can refill it.
     */
    override val impressionTraceModel: List<TraceModel> = mutableListOf<TraceModel>()

    init {
        // Impression tracking starts on the first product card.
        initImpressionTraceModel(0)
    }

    /**
     * @param index - 노출 트래킹 모델을 만들 상품 카드 위치
     */
    fun initImpressionTraceModel(index: Int) {
        if (impressionTraceModel is MutableList<TraceModel>) {
            // Cleared first, so at most one model is held. An out-of-range index leaves it empty.
            impressionTraceModel.clear()
            productCards.getOrNull(index)
                ?.getTraceModel(MakerEventType.DASHBOARD, false)
                ?.let {
                    impressionTraceModel.add(it)
                }
        }
    }
}
