package app.ui.search

import io.reactivex.rxjava3.subjects.BehaviorSubject
import androidx.annotation.StringRes
import app.ui2.ListItemState
import io.reactivex.rxjava3.core.Observable

interface SearchSortContract : ListItemState {
    val searchBarDataStream: Observable<SearchSortViewModel.SearchBarData>
    val endYnSubject: BehaviorSubject<Int>

    companion object SearchSortOptions {
        // Indices in endYnSubject and initIndexEndYN point into this list, so its order must stay
        // fixed. Entry 0 ("ALL") has an empty equity value.
        val endYnOptions =
            listOf(
                EndYNData(
                    2131953081,
                    "ALL",
                    ""
                ),
                EndYNData(
                    2131953083,
                    "N",
                    "P"
                ),
                EndYNData(
                    2131953082,
                    "Y",
                    "C"
                )
            )

    }
    /**
     * Indices in orderSubject refer to a view model's sortOptions, not to the declaration order of
     * this enum.
     */
    enum class SortOrder(
        @StringRes
        val titleStringRes: Int,
        val value: String,
    ) {
        RECOMMEND(2131953089, "recommend"),
        POPULAR(2131953087, "popular"),
        AMOUNT(2131953086, "amount"),
        EQUITY_AMOUNT(2131953085, "amount"),
        CLOSING(2131953084, "closing"),
        RECENT(2131953088, "recent"),
        SUPPORT(2131953090, "support"),
    }

    data class EndYNData(
        @StringRes
        val title: Int,
        val reward: String,
        val equity: String,
    )

    /**
     * Each picker gets string resource titles and the current index, and passes the chosen index
     * to callback.
     */
    interface SortPickerCallbacks {
        fun showOrderPicker(titles: List<Int>, selectedIndex: Int, callback: (Int) -> Unit)
        fun showEndYnPicker(titles: List<Int>, selectedIndex: Int, callback: (Int) -> Unit)
        fun onSearchSubmitted()
    }
}
