package com.lornera.wadiz.network.dto

data class SearchBarDayMarketing(
    val list: List<SearchBarData> = emptyList()
){
    /**
     * @return a random valid SearchBarData among those with the highest priority
     */
    val priorityData: SearchBarData?
        get() = list.filter{
            // Expired or not-yet-started entries are dropped first, so an empty or fully stale
            // list yields null.
            it.date.isValidDateTime()
        }.sortedByDescending{it.priority}
        .let { sortedList ->
            sortedList.filter {
                // Descending order puts null priorities last; each read may pick a different tied
                // item.
                it.priority == sortedList.firstOrNull()?.priority // filter only item with highest priority
            }.randomOrNull()
        }
}
