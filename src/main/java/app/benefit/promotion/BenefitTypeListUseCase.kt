/*
 * Loads a benefit list for one screen and routes click events on its items. initData stores the
 * normalized url and then, on the IO dispatcher, builds a JSON url and loads the response. In
 * platform-enabled server mode, a non-empty remote-config test JSON is parsed in place of the data
 * source. A response flagged as an empty event shows a dialog on the main dispatcher. The screen
 * name becomes title and the items are returned, with any thrown exception captured in the Result.
 */
package app.benefit.promotion

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.datasource.benefit.BenefitTypeListDataSource
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.network.dto.benefit.BenefitListModel
import com.lornera.wadiz.network.dto.benefit.ResponseListTypeBenefit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BenefitTypeListUseCase(
    private val serverMode: ServerEnvironment.ServerMode,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val benefitTypeListDataSource: BenefitTypeListDataSource,
) : BaseBenefitListUseCase() {

    /**
     * Overwritten on every load from the response screen name, so it becomes null when the
     * response is null.
     */
    override var title: String? = null //화면명

    /**
     * Set before the IO switch, so the normalized path is kept even when building the JSON url or
     * loading fails.
     */
    override var url: String? = null

    override suspend fun trackEvent(eventKey: String?, eventData: Any?) {
        // Unknown keys, and eventData that is not the expected model type, are ignored without any
        // call.
        when (eventKey) {
            "ACTION_CLICK_PROMOTION_EVENTS_USE" -> {
                val item = (eventData as? BenefitListModel.Promotion) ?: return
                clickPromotionEventsUseAction(
                    label = item.gaLabel ?: item.mainTitle,
                    linkUrl = item.linkUrl,
                )
            }

            "ACTION_CLICK_HEADER_MAIN_TITLE" -> {
                val item = (eventData as? BenefitListModel.Header) ?: return
                val landingUrl = item.mainTitle?.landingUrl ?: return
                // Only an explicit true opens the main title link with openUrl; false or a missing
                // subTitle sends it to trackUrl.
                if (item.subTitle?.externalUrl == true) {
                    liveEventInterface?.openUrl(landingUrl)
                } else {
                    liveEventInterface?.trackUrl(landingUrl)
                }
            }

            "ACTION_CLICK_HEADER_SUB_TITLE" -> {
                val item = (eventData as? BenefitListModel.Header) ?: return
                clickPromotionEventsUseAction(
                    label = "서브 타이틀 영역",
                    linkUrl = item.subTitle?.landingUrl,
                    externalOpen = item.subTitle?.externalUrl,
                )
            }
        }
    }

    /**
     * externalOpen defaults to false, so promotion clicks always go through trackUrl and only the
     * header sub title can pass true.
     */
    private suspend fun clickPromotionEventsUseAction(
        label: String?,
        linkUrl: String?,
        externalOpen: Boolean? = false,
    ) {
        // The GA click is sent before any navigation, with an empty label when none is given.
        sendClickGaEvent(label ?: "")
        if (externalOpen == true) {
            // event 7: open the link outside the app
            linkUrl?.let { liveEventInterface?.trackCode(7, it) }
        } else {
            liveEventInterface?.trackUrl(linkUrl)
        }
    }

    private suspend fun loadTypeListResponse(jsonUrl: String): ResponseListTypeBenefit? {
        return if (serverMode.isPlatformEnabled) {
            // The test JSON can override the data source only in this mode; a parse error thrown
            // here ends up as a failed Result in initData.
            val json = remoteConfigRepository.benefitListTypeTestJson()
            if (!json.isNullOrEmpty()) {
                BenefitListModel.createMoshi()
                    .adapter(ResponseListTypeBenefit::class.java)
                    .fromJson(json)
            } else {
                benefitTypeListDataSource.getTypeListUiJson(jsonUrl)
            }
        } else {
            benefitTypeListDataSource.getTypeListUiJson(jsonUrl)
        }
    }

    override suspend fun fetchBenefitList(targetUrl: String?) =
        initData(url = targetUrl)

    override suspend fun initData(url: String?): Result<List<BenefitListModel>> {
        return runCatching {
            this.url = url?.let(::normalizePath)
            withContext(Dispatchers.IO) {
                val validUrl = this@BenefitTypeListUseCase.url?.let(::buildJsonUrl)
                    ?: throw Exception("Unable to find URL")
                val response = loadTypeListResponse(validUrl)

                // A null response skips the dialog and yields an empty list.
                if (response?.isEmptyEvent == true) {
                    withContext(Dispatchers.Main) {
                        // event 2: show a dialog
                        liveEventInterface?.trackCode(
                            2,
                            DialogModel(
                                title = "현재 진행 중인 이벤트가 없어요 😭",
                                message = "서포터님, 잠시만 기다려주세요.\n열심히 이벤트를 준비 중입니다.",
                                type = 5,
                                positiveButtonText = "닫기",
                                positiveCallback = {
                                    liveEventInterface?.postEmptyStringEvent("popup")
                                }
                            )
                        )
                    }
                }
                this@BenefitTypeListUseCase.title = response?.screenName
                response?.items ?: emptyList()
            }
        }
    }
}
