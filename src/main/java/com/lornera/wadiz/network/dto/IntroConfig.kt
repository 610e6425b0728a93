/*
 * Filters intro entries by schedule into a download list and a top-priority list.
 */
package com.lornera.wadiz.network.dto

import app.deeplink.DateFormatter
import com.lornera.wadiz.network.dto.intro.IntroData
import com.lornera.wadiz.network.dto.intro.ScheduleDate

data class IntroConfig(
    val introDataList: List<IntroData>
) {
    /**
     * Compares today's date text, dots removed and read as an integer, with endDay; any parse
     * failure yields false and drops that entry.
     */
    private fun isValidDownloadDate(date: ScheduleDate): Boolean =
        runCatching {
            with(date) {
                DateFormatter.getCurrentDateText()
                    .replace(".", "")
                    .toInt() <= endDay.toInt()
            }
        }.getOrDefault(false)

    val downloadDataList: List<IntroData>
        get() = introDataList.filter { data -> isValidDownloadDate(data.date) }

    // Currently valid entries that share the highest priority
    val priorityDataList: List<IntroData>
        get() = introDataList
            .filter { it.date.isValidDateTime() }
            .sortedByDescending { it.priority }
            .run {
                // Keeps every entry whose priority equals the first one's; for example, priorities
                // 3, 3, 1 keep both 3s, and empty input gives an empty list.
                buildList {
                    for (config in this@run) {
                        if (this@run.firstOrNull()?.priority == config.priority) add(config)
                    }
                }
            }
}
