/*
 * Sends search analytics through one tracer, building each event twice, as a GA tag and as a Wadi
 * tag that share the same URL, category, action and label. trackEvent covers general search-screen
 * events and has defaults, while trackSearchResult builds the URL from request parameters, with
 * withFilterParams deciding how that URL is formed.
 */
package tracking

import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.WadizTracer
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource

class SearchTracker(private val tracer: WadizTracer) {

    /**
     * Read on each trackSearchResult call, so a change affects only later events.
     */
    var withFilterParams = false

    fun trackEvent(
        title: String = "검색_기본",
        category: String = "검색_기본",
        isImpression: Boolean = true,
        label: String? = null,
        url: String = "/web/wcampaign/search"
    ) {
        tracer.tracking(
            TraceModel(
                gaTag = GaTag().apply {
                    title(title)
                    url(url)
                    category(category)
                    // One flag picks the action for both tags, so the GA and Wadi events always
                    // agree.
                    action(if (isImpression) "노출" else "클릭")
                    // The label is added only when one is given; otherwise neither tag has one.
                    if (label != null) {
                        label(label)
                    }
                },
                wadiModel = WadiTag().apply {
                    url(url)
                    tagId(category)
                    action(if (isImpression) "노출" else "클릭")
                    if (label != null) {
                        tagLabel(label)
                    }
                }.build()
            )
        )
    }

    fun trackSearchResult(
        param: SearchCardDataSource.RequestParams,
        category: String,
        isClick: Boolean,
        label: String
    ) {
        tracer.tracking(
            TraceModel(
                gaTag = GaTag().apply {
                    title("검색_결과")
                    // toUrl is called once for each tag, both times with the same flag.
                    url(param.toUrl(withFilterParams))
                    category(category)
                    // Here the flag means a click, the reverse of trackEvent's isImpression.
                    action(if (isClick) "클릭" else "노출")
                    label(label)
                },
                wadiModel = WadiTag().apply {
                    url(param.toUrl(withFilterParams))
                    tagId(category)
                    action(if (isClick) "클릭" else "노출")
                    tagLabel(label)
                }.build()
            )
        )
    }
}
