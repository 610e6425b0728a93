/*
 * Search result holding an optional ad, shown with view type 4.
 */
package com.lornera.wadiz.network.dto

data class SearchAdResultDto(
    override val type: String,
    val ad: SearchAd?
): SearchResultDto(type){
    override val viewType: Int get() = 4
    /**
     * Without an ad or creative id, diff falls back to Int.MAX_VALUE.
     */
    override fun diff(): Int = ad?.adCreativeId ?: Int.MAX_VALUE
}
