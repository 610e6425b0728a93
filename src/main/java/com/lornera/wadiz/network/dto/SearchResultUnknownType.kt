/*
 * Search result holding only its type string, with the base's -1 diff and viewType.
 */
package com.lornera.wadiz.network.dto

data class SearchResultUnknownType(override val type: String) : SearchResultDto(type)
