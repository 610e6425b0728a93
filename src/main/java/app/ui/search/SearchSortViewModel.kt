/*
 * Holds search sort and filter state in three BehaviorSubjects (sort index, end-status index and
 * keyword) and merges them into one SearchBarData stream. Item interactions open pickers through
 * the callbacks, and each picked index is pushed into its subject, which makes the stream emit
 * again. Each build of SearchBarData also writes the selected titles into the observable order and
 * priority fields. Subclasses supply sortOptions, which orderSubject indexes into.
 */
package app.ui.search

import io.reactivex.rxjava3.subjects.BehaviorSubject
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import io.reactivex.rxjava3.core.Observable

abstract class SearchSortViewModel(
    private val initIndexEndYN: Int,
    private val usecase: SearchSortContract.SortPickerCallbacks
) : SearchSortContract {
    private val orderSelection = ObservableInt()
    abstract val sortOptions: List<SearchSortContract.SortOrder>
    private val expanded = ObservableBoolean(true)
    /**
     * initIndexEndYN must be 0 to 2, or construction throws; it seeds both this title and
     * endYnSubject.
     */
    private val endYnSelection =
        ObservableInt(SearchSortContract.SearchSortOptions.endYnOptions[initIndexEndYN].title)
    open val orderSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    override val endYnSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(initIndexEndYN)
    open val keywordSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    /**
     * Every subject has a default, so each subscriber gets one SearchBarData at once and then a
     * new one on each onNext to any subject. subscribeOn moves only the subscription, and with it
     * that first build, to the io scheduler; later builds run on the thread that calls onNext.
     */
    override val searchBarDataStream: Observable<SearchBarData> =
        Observable.combineLatest(
            orderSubject,
            endYnSubject,
            keywordSubject
        ) { orderIndex, endYnIndex, keywordValue ->
            buildSearchBarData(
                orderIndex,
                endYnIndex,
                keywordValue
            )
        }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    private val keywordConsumer: (String) -> Unit = { submitKeyword(it) }

    override val selected: ObservableBoolean
        get() = expanded
    override val priority: ObservableInt
        get() = endYnSelection
    override val order: ObservableInt
        get() = orderSelection
    override val callback: (String) -> Unit
        get() = keywordConsumer

    override fun onItemClick() {
        // Show the picker for the "endYn" options.
        val titles = SearchSortContract.SearchSortOptions.endYnOptions.map { option -> option.title }
        val selectedIndex = endYnSubject.value ?: initIndexEndYN

        usecase.showEndYnPicker(titles, selectedIndex) { newIndex ->
            // Update our BehaviorSubject with the new index
            // so searchBarDataStream reacts.
            endYnSubject.onNext(newIndex)
        }
    }

    /**
     * Flips the selected flag, which starts as true.
     */
    override fun onItemLongClick() {
        // Toggle expanded/collapsed state
        selected.set(!selected.get())
    }

    /**
     * Opens the sort order picker with titles taken from sortOptions. The picked index must fit
     * sortOptions, because buildSearchBarData indexes it directly.
     */
    override fun onDismiss() {
        // Trigger the dialog for user selecting sort order.
        val options = sortOptions
        val titles = options.map { option -> option.titleStringRes }
        val selectedIndex = orderSubject.value ?: 0

        usecase.showOrderPicker(titles, selectedIndex) { newIndex ->
            // Update our BehaviorSubject with the new index
            // so searchBarDataStream reacts.
            orderSubject.onNext(newIndex)
        }
    }

    /**
     * Both indexes are looked up directly, so an out-of-range index throws inside the stream and
     * ends it with an error. Example: order index 1 in DefaultSearchSortViewModel gives POPULAR.
     */
    private fun buildSearchBarData(
        orderIndex: Int,
        endYnIndex: Int,
        keywordValue: String
    ): SearchSortViewModel.SearchBarData {
        val endYnData = SearchSortContract.SearchSortOptions.endYnOptions[endYnIndex]
        val sortOrder = sortOptions[orderIndex]

        // Also update the observable fields with the selected titles
        priority.set(endYnData.title)
        order.set(sortOrder.titleStringRes)

        return SearchBarData(
            order = sortOrder,
            endYn = endYnData,
            keyword = keywordValue
        )
    }

    /**
     * Trims before emitting, so " shoes " becomes "shoes", and an unchanged keyword still emits
     * again. Subjects emit synchronously, so current stream subscribers see the new keyword before
     * onSearchSubmitted runs.
     */
    private fun submitKeyword(value: String) {
        // Update the keywordSubject with the trimmed keyword
        keywordSubject.onNext(value.trim())
        // Call search submitted callback after updating the subject
        usecase.onSearchSubmitted()
    }

    data class SearchBarData(
        val order: SearchSortContract.SortOrder,
        val endYn: SearchSortContract.EndYNData,
        val keyword: String
    )
}
