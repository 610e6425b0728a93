/*
 * Holds a title and an action label, both required and non-null.
 */
package com.lornera.wadiz.network.remoteconfig

data class ShareScreenshotDto(
    val title: String,
    val actionLabel: String,
)
