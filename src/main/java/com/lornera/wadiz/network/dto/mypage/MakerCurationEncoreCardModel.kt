/*
 * Describes the maker-tab encore curation card. It converts raw encore items into
 * CurationEncoreCardModel entries, carries a fixed tooltip text and builds the analytics trace for
 * the reopen click.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.WadiModel
import com.lornera.wadiz.analytics.event.wadi.WadiTagEvent
import com.lornera.wadiz.model.card.CurationEncoreCardModel
import com.lornera.wadiz.model.mypage.MyWadizMakerViewType
import com.lornera.wadiz.network.dto.home.TooltipImpl

data class MakerCurationEncoreCardModel(
    val cardType: String,
    val cardName: BaseMakerCardType.MyWadizCardName,
    private val cardItems: List<EncoreCurationCardItem>,
    val orderNo: Int,
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_MAKER_ENCORE_CURATION
) : BaseMakerCardType(orderNo, viewTypeEnum) {
    /**
     * Converted once, when the object is built, keeping the order of cardItems. An empty cardItems
     * gives an empty items list.
     */
    val items: List<CurationEncoreCardModel> = cardItems.map { card ->
        card.toCurationEncoreCardModel()
    }

    /**
     * Read from viewTypeEnum, so it follows whatever enum value the constructor received.
     */
    override val viewType: Int = viewTypeEnum.viewType
    val tooltipImpl: TooltipImpl = TooltipImpl()
    val tooltip: String = "50명 이상 재오픈 요청한 프로젝트 중 재오픈 요청이 활발한 순서대로 최대 12개 노출해요"

    /**
     * Because this is a getter, each read builds a fresh GaTag and a Wadi model from clickCommon,
     * paired in one TraceModel.
     */
    val reopenClickTraceModel: TraceModel
        get() {
            val gaTag: GaTagInterface = GaTag()
                .title("마이와디즈_메이커탭")
                .url("/web/mywadiz/maker")
                .category("마이와디즈_메이커탭_재오픈요청_재오픈 하기")
                .action("클릭")
            val wadiModel: WadiModel = WadiTagEvent.clickCommon(gaTag)
            return TraceModel(gaTag, wadiModel = wadiModel)
        }
}
