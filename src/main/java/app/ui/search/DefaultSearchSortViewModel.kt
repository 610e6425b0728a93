/*
 * Concrete sort view model that is always visible and offers six sort orders, leaving out
 * EQUITY_AMOUNT. The base class reads the list lazily, the first time it needs sortOptions.
 */
package app.ui.search

class DefaultSearchSortViewModel(
    initIndexEndYN: Int,
    usecase: SearchSortContract.SortPickerCallbacks
) : SearchSortViewModel(initIndexEndYN, usecase) {

    private val visible = true

    override val isVisible: Boolean
        get() = visible

    override val sortOptions: List<SearchSortContract.SortOrder> by lazy {
        createSortOptions()
    }

    private fun createSortOptions(): List<SearchSortContract.SortOrder> {
        val options =
            listOf(
                SearchSortContract.SortOrder.RECOMMEND,
                SearchSortContract.SortOrder.POPULAR,
                SearchSortContract.SortOrder.AMOUNT,
                SearchSortContract.SortOrder.CLOSING,
                SearchSortContract.SortOrder.RECENT,
                SearchSortContract.SortOrder.SUPPORT
            )
        // On first access, the shown order title is set to RECOMMEND's, which matches
        // orderSubject's default index 0.
        order.set(options[0].titleStringRes)
        return options
    }
}
