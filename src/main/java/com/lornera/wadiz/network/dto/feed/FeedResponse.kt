/*
 * Outer envelope holding a code and message beside an optional FeedDto.
 */
package com.lornera.wadiz.network.dto.feed

data class FeedResponse(
    val code: String,
    val message: String,
    val data: FeedDto?
)
