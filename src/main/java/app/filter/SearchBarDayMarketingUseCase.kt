/*
 * Contract for the search bar promotion: a state flow with the current bar data, a suspending
 * fetch, click tracking and a refresh.
 */
package app.filter

import com.lornera.wadiz.network.dto.SearchBarData
import kotlinx.coroutines.flow.MutableStateFlow

interface SearchBarDayMarketingUseCase {
    val searchBarData: MutableStateFlow<SearchBarData?>

    suspend fun fetchSearchBarDayMarketing()

    fun trackSearchBarClick(type: SearchBarType)

    fun refreshSearchBar()
}
