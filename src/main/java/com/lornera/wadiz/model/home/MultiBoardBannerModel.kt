package com.lornera.wadiz.model.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.ui.base.ComposableModel
import com.lornera.wadiz.analytics.TraceModel
import app.ui.base.UiEvents
import com.lornera.wadiz.model.home.search.HomeBannerItem
import homecard.MultiBoardBannerCard

/**
 * 멀티보드 배너
 */
class MultiBoardBannerModel(
    override val imageUrl: String,
    override val linkUrl: String,
    override val adCreativeId: Int?,
    override val mainCopy: String,
    override val sectionCode: String,
    override var isAd: Boolean?,
    val clickTraceModel: List<TraceModel>,
    val impressionTraceModel: TraceModel,
) : BannerModel(imageUrl, linkUrl, adCreativeId, mainCopy, sectionCode, isAd), ComposableModel {

    /**
     * Draws nothing unless the view model implements UiEvents. The is-check also
     * smart-casts it for the card.
     */
    override fun <T> getComposable(
        originModel: T,
        viewModel: ViewModel?,
        position: Int,
    ): @Composable () -> Unit = {
        if (viewModel is UiEvents) MultiBoardBannerCard(viewModel, this)
    }

    companion object {

        /**
         * Copies the banner fields from the item unchanged. Impression tracing falls back to a
         * default-constructed TraceModel when none is passed.
         */
        fun create(
            dto: HomeBannerItem,
            clickTraceModel: List<TraceModel>, impressionTraceModel: TraceModel = TraceModel(),
        ): MultiBoardBannerModel = MultiBoardBannerModel(
            dto.imageUrl,
            dto.linkUrl,
            dto.adCreativeId,
            dto.mainCopy,
            dto.sectionCode,
            dto.isAd,
            clickTraceModel,
            impressionTraceModel,
        )
    }
}

/**
 * The form my page's supporter view model builds the board banner with (deviceType is the ad
 * creative id, logTracingKey the section code).
 */
fun MultiBoardBannerModel(
    traceImpression: TraceModel,
    imageUrl: String,
    linkUrl: String,
    deviceType: Int?,
    mainCopy: String,
    logTracingKey: String,
    isAd: Boolean?,
    traceClick: List<TraceModel>
) = MultiBoardBannerModel(
    imageUrl = imageUrl, linkUrl = linkUrl, adCreativeId = deviceType, mainCopy = mainCopy,
    sectionCode = logTracingKey, isAd = isAd, clickTraceModel = traceClick, impressionTraceModel = traceImpression
)
