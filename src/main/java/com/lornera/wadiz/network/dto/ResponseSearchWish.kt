/*
 * Cursor-paged search wish response that derives dtoList from list when no dtoList is passed in.
 */
package com.lornera.wadiz.network.dto

import com.lornera.wadiz.network.dto.vo.SearchCardInfo

data class ResponseSearchWish(
    val last: Boolean?,
    val cursor: Long?,
    val list: List<SearchCardInfo>?,
    val dtoList: List<SearchProjectResultDto> =
        list?.let {
            /**
             * Wraps each card as a PROJECT result, so two cards give two entries; a null list
             * gives an empty dtoList.
             */
            list.map {
                SearchProjectResultDto("PROJECT", it)
            }
        } ?: listOf()
)
