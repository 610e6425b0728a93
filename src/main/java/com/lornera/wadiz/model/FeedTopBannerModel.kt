package com.lornera.wadiz.model

import app.bridge.BridgeActions
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.TraceModel

/**
 * Instances are built from a FeedBannerCase through findByFeedTopBannerModel.
 */
data class FeedTopBannerModel(
    val title: String,
    val description: String,
    val event: Pair<BridgeActions, Any?>
) {

    /**
     * FeedBannerCase enum
     * (feed 상단 배너중 추가하고자 하는 배너는 이곳에 추가해주시정)
     */
    enum class FeedBannerCase(
        private val caseName: String,
        private val title: String,
        private val description: String,
        private val event: Pair<BridgeActions, Any?>,
        val needLogin: Boolean = false,
        val needAllowContactSync: Boolean = false
    ) {
        // case 1 : 연락처  접근 필요!!
        CONTACT_PERMISSION(
            "contact_permission",
            "\uc5f0\ub77d\ucc98 \uc811\uadfc \uad8c\ud55c\uc744 \ud5c8\uc6a9\ud574\uc8fc\uc138\uc694.",
            "\uc5f0\ub77d\ucc98\ub85c \uce5c\uad6c \ucc3e\uae30\ub97c \ubc14\ub85c \ud560 \uc218 \uc788\uc5b4\uc694.",
            BridgeActions.needContactPermission to null,
            true,
            true
        );

        companion object {
            /**
             * Returns null for a null or unknown name; matching is exact and case-sensitive.
             */
            fun findByCase(caseName: String?): FeedBannerCase? {
                return values().find { it.caseName == caseName }
            }

            /**
             * Copies the matched case's title, description and event, or returns null when nothing
             * matches.
             */
            fun findByFeedTopBannerModel(caseName: String?): FeedTopBannerModel? {
                return findByCase(caseName)?.let { feedCase ->
                    FeedTopBannerModel(feedCase.title, feedCase.description, feedCase.event)
                }
            }
        }
    }

    /**
     * getTraceModel
     *
     * @param data [ScreenViewData] 데이터
     * @param label [String] 버튼명
     * @param action [String] 액션
     * @return [TraceModel]
     */
    private fun getTraceModel(data: ScreenViewData?, category: String, label: String, action: String): TraceModel {
        // Null screen data gives an empty url and title instead of failing.
        val model = GaTag().apply {
            url(data?.screenUrl ?: "")
            dt(data?.screenTitle ?: "")
            category(category)
            label(label)
            action(action)
        }
        // The wadi model is built from the same tag, so both carry the same values.
        return TraceModel(model, wadiModel = model.toWadiModel())
    }

    /**
     * getClickTraceModel
     *
     * @param data [ScreenViewData?]
     * @param label [String] feed 상단 버튼 버튼명
     * @return [TraceModel]
     */
    fun getClickTraceModel(data: ScreenViewData?, category: String, label: String): TraceModel {
        // Same fields as impression tracking; only the fixed action string differs.
        return getTraceModel(data, category, label, "\ud074\ub9ad")
    }

    /**
     * getImpressionTraceModel
     *
     * @param data [ScreenViewData?]
     * @param label [String] feed 상단 버튼의 버튼명
     * @return [TraceModel]
     */
    fun getImpressionTraceModel(data: ScreenViewData?, category: String, label: String): TraceModel {
        // Same fields as click tracking; only the fixed action string differs.
        return getTraceModel(data, category, label, "\ub178\ucd9c")
    }
}
