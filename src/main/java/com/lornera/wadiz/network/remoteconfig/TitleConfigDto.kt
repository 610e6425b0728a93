/*
 * Per-link title settings with three hiding flags that default to false.
 */
package com.lornera.wadiz.network.remoteconfig

data class TitleConfigDto(
    val link: String,
    val title: String? = null,
    val isWadizAppHiddenHeader: Boolean = false,
    val isWadizAppHiddenIntercom: Boolean = false,
    val isWadizAppHiddenTop: Boolean = false
) {

    fun isReplacable(): Boolean {
        // The comparison is exact and case-sensitive, so a null title returns false.
        return this.title == "REPLACABLE_TITLE"
    }
}
