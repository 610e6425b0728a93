/*
 * Defines the search sort contract: a stream of combined search bar state, the end-status index
 * subject, the shared end-status options, the sort orders and the callbacks a host implements to
 * show pickers. Each picker callback reports back an index into the title list it was given, and
 * view models push that index into their subjects.
 */
package app.ui.search

import com.lornera.wadiz.R
import io.reactivex.rxjava3.subjects.BehaviorSubject
import androidx.annotation.StringRes
import app.ui2.ListItemState
import io.reactivex.rxjava3.core.Observable

interface SearchSortContract : ListItemState {
    val searchBarDataStream: Observable<SearchSortViewModel.SearchBarData>
    val endYnSubject: BehaviorSubject<Int>

    companion object SearchSortOptions {
        // An entry's position in this list is the end-status index used by endYnSubject and the
        // pickers. Each entry holds a title plus separate filter codes for reward and equity.
        val endYnOptions =
            listOf(
                EndYNData(
                    R.string.search_filter_all,
                    "ALL",
                    ""
                ),
                EndYNData(
                    R.string.search_filter_ongoing,
                    "N",
                    "P"
                ),
                EndYNData(
                    R.string.search_filter_closed,
                    "Y",
                    "C"
                )
            )

    }
    enum class SortOrder(
        @StringRes
        val titleStringRes: Int,
        val value: String,
    ) {
        RECOMMEND(R.string.search_sort_recommend, "recommend"),
        POPULAR(R.string.search_sort_popular, "popular"),
        AMOUNT(R.string.search_sort_amount, "amount"),
        /**
         * Shares the value "amount" with AMOUNT, so only the constant itself or its title tells
         * the two apart.
         */
        EQUITY_AMOUNT(R.string.search_sort_equity_amount, "amount"),
        CLOSING(R.string.search_sort_closing, "closing"),
        RECENT(R.string.search_sort_recent, "recent"),
        SUPPORT(R.string.search_sort_support, "support"),
    }

    data class EndYNData(
        @StringRes
        val title: Int,
        val reward: String,
        val equity: String,
    )

    interface SortPickerCallbacks {
        fun showOrderPicker(titles: List<Int>, selectedIndex: Int, callback: (Int) -> Unit)
        fun showEndYnPicker(titles: List<Int>, selectedIndex: Int, callback: (Int) -> Unit)
        fun onSearchSubmitted()
    }
}
