/*
 * Pairs a feed id with its registered value, both as non-null strings.
 */
package com.lornera.wadiz.network.dto.feed

data class HomeFeedCursor(
    val id: String,
    val registered: String,
)
