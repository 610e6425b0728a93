/*
 * Signature-point settings: a version gate plus a default banner title.
 */
package com.lornera.wadiz.network.remoteconfig

import app.ext.isVersionAtLeast

data class SignaturePointFeatures(
    val versionFeature: VersionFeature,
    val defaultBannerTitle: String

) {

    fun isOn(serverMode: String): Boolean {
        // Needs isVersionAtLeast to pass and serverMode to equal a supported domain exactly.
        return "9.20.0".isVersionAtLeast(
            versionFeature.version
        ) && versionFeature.supportedDomains.any { serverMode == it }
    }
}
