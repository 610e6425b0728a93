/*
 * Loads the promotion list for a benefit screen from a path and turns it into one header row
 * followed by promotion rows. It fetches on the IO dispatcher, and it shows an empty-state dialog
 * on the main thread when no valid promotions remain. initData sets url and screenName, which
 * title then reads. trackEvent turns promotion taps into an analytics event and opens the
 * promotion's link.
 */
package app.benefit.promotion

import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.network.dto.benefit.BenefitListModel
import com.lornera.wadiz.network.dto.benefit.ResponsePromotionEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BenefitPromotionEventUseCase(
    private val dataManager: DataManager
) : BaseBenefitListUseCase() {

    /**
     * Set only inside initData, so title is null until a load has reached the fetch step.
     */
    private var screenName: String? = null

    override var url: String? = null

    override val title: String? get() = screenName

    /**
     * events / space 경로는 순서 그대로 보여주고,
     * 그 외 경로는 순서를 섞어서 보여줌
     */
    private fun selectPromotionsForUrl(
        promotions: List<ResponsePromotionEvent.Promotion>,
        url: String
    ): List<ResponsePromotionEvent.Promotion> {
        // Paths are matched with contains, so any query or suffix still matches. Shuffling happens
        // on every load, so the order changes on each refresh.
        return when {
            url.contains("/web/benefit/promotion/events") -> promotions
            url.contains("/web/benefit/promotion/space") -> promotions
            else -> promotions.shuffled()
        }
    }

    private suspend fun clickPromotionEventsUseAction(promotion: BenefitListModel.Promotion) {
        // A missing main title is still reported, as an empty string.
        val eventValue = promotion.mainTitle ?: ""
        sendClickGaEvent(eventValue)
        promotion.linkUrl?.let { liveEventInterface?.openUrl(it) }
    }

    override suspend fun trackEvent(eventKey: String?, eventData: Any?) {
        when(eventKey){
            "ACTION_CLICK_PROMOTION_EVENTS_USE" -> {
                // Payloads that are not a Promotion are silently ignored.
                val promotion = eventData as? BenefitListModel.Promotion ?: return
                clickPromotionEventsUseAction(promotion)
            }
        }
    }

    override suspend fun fetchBenefitList(mainType: String?): Result<List<BenefitListModel>> {
        return initData(mainType)
    }

    override suspend fun initData(mainType: String?): Result<List<BenefitListModel>> {
        return runCatching {
            if(mainType == null) throw Exception("Unable to find URL")

            // url is assigned before the fetch, so it stays set even if the fetch later fails.
            val path = normalizePath(mainType) ?: throw Exception("Unable to find URL")
            url = path

            withContext(Dispatchers.IO) {
                val safeUrl = url?.let { buildJsonUrl(it) } ?: throw Exception("Unable to find URL")
                val new = dataManager.getBenefitPromotionListJson(safeUrl)
                screenName = when {
                    // Fixed titles are chosen by the raw mainType rather than the normalized path.
                    // Any other path uses the server's screenName.
                    mainType.contains("/web/benefit/promotion/plus") -> "플러스 혜택 받기"
                    mainType.contains("/web/benefit/promotion/events") -> "이벤트 참여하기"
                    else -> new.screenName
                }
                val list = mutableListOf<BenefitListModel>()
                // The header takes index 0 and promotions are numbered from 1, so indices stay
                // unique across the list.
                list.add(BenefitListModel.Header(index = 0, mainTitle = BenefitListModel.Text(new.title?:"") ))
                new.items?.let { items ->
                    val progressValidItems = items
                        .filter { it.isProgressValidEvent  }
                    list.addAll(selectPromotionsForUrl(progressValidItems,mainType).mapIndexed { index: Int, item: ResponsePromotionEvent.Promotion -> BenefitListModel.Promotion(
                        index = index + 1,
                        mainTitle = item.mainTitle,
                        imageUrl = item.imageUrl,
                        benefit = item.benefit,
                        subTitle = item.subTitle,
                        linkUrl = item.linkUrl,
                        startDate = item.startDate,
                        endDate = item.endDate,
                    ) })
                }
                // A size of 1 or less means only the header exists: items were null or all were
                // filtered out. The list is still returned as a success.
                if(list.size <= 1){
                    withContext(Dispatchers.Main){
                        // Pressing the close button posts the "popup" event through showPopup.
                        liveEventInterface?.trackCode(2, DialogModel(title = "서포터님, 잠시만 기다려주세요.\n열심히 이벤트를 준비 중입니다.",
                            message = "현재 진행 중인 이벤트가 없어요 \uD83D\uDE2D", type = 5, positiveButtonText = "닫기", positiveCallback = {showPopup(this@BenefitPromotionEventUseCase)}))
                    }
                }
                list
            }

        }
    }

    private fun showPopup(useCase: BenefitPromotionEventUseCase) {
        useCase.liveEventInterface?.postEmptyStringEvent("popup")
    }
}
