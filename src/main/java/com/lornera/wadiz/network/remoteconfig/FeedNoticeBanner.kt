/*
 * Holds a feed notice banner's link, title and description as non-null strings.
 */
package com.lornera.wadiz.network.remoteconfig

data class FeedNoticeBanner(
    val linkUrl: String,
    val title: String,
    val description: String,
)
