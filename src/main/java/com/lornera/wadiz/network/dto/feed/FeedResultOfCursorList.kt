/*
 * One page of IntegrateFeed items, where both the list and last flag may be null.
 */
package com.lornera.wadiz.network.dto.feed

data class FeedResultOfCursorList(
    val last: Boolean?,
    val list: List<IntegrateFeed>?
)
