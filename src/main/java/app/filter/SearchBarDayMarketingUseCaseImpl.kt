/*
 * Loads a search bar promotion from the CDN when remote config switches it on, keeps the full
 * response, and publishes its priorityData through searchBarData for the UI.
 * fetchSearchBarDayMarketing has to run first: it stores the response and raises the fetching flag
 * while the request is in flight. refreshSearchBar later republishes the stored priorityData, or
 * clears it when the config is off. trackSearchBarClick sends an analytics tag only while data is
 * being shown.
 */
package app.filter

import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.WadizTracer
import com.lornera.wadiz.analytics.event.wadi.WadiTagEvent
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizCDNDataSource
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.network.dto.SearchBarData
import com.lornera.wadiz.network.dto.SearchBarDayMarketing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchBarDayMarketingUseCaseImpl(
    private val cdnDataSource: WadizCDNDataSource,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val tracer: WadizTracer,
) : SearchBarDayMarketingUseCase {

    /**
     * Set only inside the fetch coroutine. While it is true, refreshSearchBar leaves searchBarData
     * untouched, so the older stored payload is not republished during a request.
     */
    private var fetching = false
    override val searchBarData = MutableStateFlow<SearchBarData?>(null)

    /**
     * The whole last CDN response. It starts as a default instance, so a refresh before any fetch
     * publishes that default's priorityData.
     */
    private val searchBarDayMarketing = MutableStateFlow(SearchBarDayMarketing())

    /**
     * Returns null when searchBarData is empty, so a click on an empty bar sends no event. Both
     * home types share the home screen fields, and SEARCH_BAR_ICON uses the search page fields.
     */
    private fun buildTraceModel(type: SearchBarType): TraceModel? {
        searchBarData.value ?: return null

        val clickGaTag = GaTag().action("클릭")
            .apply {
                when (type) {
                    SearchBarType.HOME_SEARCH_BAR,
                    SearchBarType.HOME_SEARCH_BAR_ICON -> {
                        dt("홈")
                            .url("/web/main")
                            .category("홈_검색바")
                    }

                    SearchBarType.SEARCH_BAR_ICON -> {
                        dt("검색_기본")
                            .url("/web/wcampaign/search")
                            .category("검색_기본")
                    }
                }
                // The plain home bar gets a fixed label, while both icon types append the keyword
                // currently shown.
                label(
                    when (type) {
                        SearchBarType.HOME_SEARCH_BAR -> {
                            "데이마케팅_검색바"
                        }

                        SearchBarType.HOME_SEARCH_BAR_ICON,
                        SearchBarType.SEARCH_BAR_ICON -> {
                            "데이마케팅_${searchBarData.value?.keyword}"
                        }
                    }
                )
            }

        val wadiTag = WadiTagEvent.clickCommon(clickGaTag)

        return TraceModel(
            gaTag = clickGaTag,
            wadiModel = wadiTag
        )
    }

    override suspend fun fetchSearchBarDayMarketing() {
        withContext(Dispatchers.IO) {
            // A missing config counts as off, and the method then returns without changing either
            // stored value.
            val isOn = remoteConfigRepository.searchBarDayMarketingConfig()?.isOn ?: false
            val url = remoteConfigRepository.searchBarDayMarketingConfig()?.url ?: ""
            if (!isOn)
                return@withContext

            // withContext waits for its child coroutines, so the caller stays suspended until this
            // request ends. runCatching absorbs any failure and leaves the previous data in place.
            launch {
                runCatching {
                    fetching = true
                    cdnDataSource.getSearchBarDayMarketing(url).let {
                        searchBarDayMarketing.value = it
                        searchBarData.value = it.priorityData
                    }
                    fetching = false
                }
            }
        }
    }

    override fun trackSearchBarClick(type: SearchBarType) {
        buildTraceModel(type)?.let {
            tracer.tracking(model = it)
        }
    }

    override fun refreshSearchBar() {
        // The config is read again on every refresh, so switching the flag off hides the bar
        // without a refetch.
        val isOn = remoteConfigRepository.searchBarDayMarketingConfig()?.isOn?:false
        if (!isOn) {
            searchBarData.value = null
            return
        }

        // Otherwise the last stored response's priorityData is republished, for example after the
        // UI cleared or replaced the value.
        if (!fetching) {
            searchBarData.value = searchBarDayMarketing.value.priorityData
        }
    }
}
