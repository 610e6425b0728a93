/*
 * Holds an item's main text, which defaults to empty, plus optional sub text and type.
 */
package com.lornera.wadiz.network.dto

data class Copy(
    val main: String = "",
    val sub: String? = null,
    val type: String? = null
) {
    /**
     * True only for one exact type literal, so a null or any other type gives false.
     */
    val isReward: Boolean
        get() = type == "펀딩"
}
