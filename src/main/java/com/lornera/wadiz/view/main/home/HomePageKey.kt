/*
 * Holds the home curation cursor (page, idx, ai) and the hashed user name, with value equality
 * over all four fields.
 */
package com.lornera.wadiz.view.main.home

class HomePageKey(
    var page: Int = 0,
    var idx: Int = 0,
    val hashedUserName: String?,
    var ai: Boolean? = true
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomePageKey) return false

        if (page != other.page) return false
        if (idx != other.idx) return false
        if (hashedUserName != other.hashedUserName) return false
        if (ai != other.ai) return false

        return true
    }

    /**
     * page, idx and ai are var, so this hash changes whenever fetch advances the key.
     */
    override fun hashCode(): Int {
        var result = page
        result = 31 * result + idx
        result = 31 * result + (hashedUserName?.hashCode() ?: 0)
        result = 31 * result + (ai?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RequestHomePagingRequestParam(page=$page, idx=$idx, hashedUserName=$hashedUserName, ai=$ai)"
}
