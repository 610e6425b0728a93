package com.lornera.wadiz.network.dto

data class HomeSwipeLottieConfig(
    val lottieList: List<HomeSwipeLottieData>
) {
    // Picks a random entry among the currently valid ones with the highest priority
    val lottieUrl: String?
        get() = lottieList
            .filter { it.date.isValidDateTime() }
            .sortedByDescending { it.priority }
            .run {
                // After the descending sort the first entry holds the top priority, so priorities
                // 3,3,1 keep both 3s. No valid entries gives null.
                buildList {
                    for (config in this@run) {
                        if (this@run.firstOrNull()?.priority == config.priority) add(config)
                    }
                }
            }
            .randomOrNull()
            ?.lottieJsonUrl
}
