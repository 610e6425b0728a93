/*
 * Holds an update mode string plus latestVersion, title, underlineText and url; the companion
 * defines the three mode strings listed beside update.
 */
package com.lornera.wadiz.network.remoteconfig

data class AppVersionControlDto(
    val update: String, // none, soft, force
    val latestVersion: Int,
    val title: String,
    val underlineText: String,
    val url: String
) {
    companion object {
        const val NONE = "none"
        const val SOFT = "soft"
        const val FORCE = "force"
    }
}
