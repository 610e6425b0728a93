/*
 * Wraps one Long encUserId; as a data class, equality compares that value.
 */
package com.lornera.wadiz.model.home.feed

data class RequestFeedFollow(
    val encUserId: Long
)
