/*
 * Models one page of home curation cards returned over the network, with a result code and named
 * code constants in the companion object.
 */
package com.lornera.wadiz.network.dto.home

data class ResponseCuration(
    val code: Int,
    val data: List<BaseCardType>,
    val page: Int,
    val idx: Int,
    val ai: Boolean?
) {
    companion object {
        const val SUCCESS =2000
        const val LAST_PAGE =2001
        const val INTERNAL_SERVER_ERROR =5000
        const val EXTERNAL_SERVER_ERROR =5001
        const val INVALID_PARAM =4000
    }
}
