/*
 * Response envelope with a status code, an optional message and optional QuickMenuItem data.
 */
package com.lornera.wadiz.model.home.search

data class QuickMenuDto(
    val code: Int,
    val message: String? = null,
    val data: List<QuickMenuItem>? = null
)
