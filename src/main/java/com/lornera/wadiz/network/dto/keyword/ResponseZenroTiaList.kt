/*
 * Holds the list of keyword strings returned in a network response.
 */
package com.lornera.wadiz.network.dto.keyword

data class ResponseZenroTiaList(
        val keywordList: List<String>
)
