/*
 * Search result card that carries only its cardType, passed up to SearchResultCardDto.
 */
package com.lornera.wadiz.network.dto.search

data class SearchResultUnknown(override val cardType: String) : SearchResultCardDto(cardType)
