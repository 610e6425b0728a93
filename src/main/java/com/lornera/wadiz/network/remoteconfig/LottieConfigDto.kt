/*
 * Matches a URL against each entry's path fragments by substring, and the first matching entry
 * decides the result.
 */
package com.lornera.wadiz.network.remoteconfig

import java.io.Serializable

data class LottieConfigDto(
    val lotties: List<LottieDataDto>,
) : Serializable {
    /**
     * Returns null when no entry matches or the matched entry's url is empty; otherwise returns
     * version and fileName, so version 3 with a.json gives "3-a.json".
     */
    fun fileName(url: String): String? {
        return lotties.find { lottieData ->
            lottieData.paths.any { url.contains(it) }
        }?.let {
            if (it.url.isEmpty()) {
                return null
            } else {
                "${it.version}-${it.fileName}"
            }
        }
    }

    /**
     * Unlike fileName, this still returns true when the matched entry's url is empty.
     */
    fun hasLottie(url: String): Boolean {
        return lotties.any { lottieData ->
            lottieData.paths.any { url.contains(it) }
        }
    }
}
