/*
 * Search list response that does not extend the base status type; data defaults to null and error
 * to false.
 */
package com.lornera.wadiz.network.dto

data class ResponseSearchList(
    val data: SearchCardData? = null,
    val error: Boolean = false
)
