/*
 * Holds a required isOn flag plus nullable lottieJsonUrl and imageUrl strings.
 */
package com.lornera.wadiz.network.remoteconfig

data class ScanQRFeatures(
    val isOn: Boolean,
    val lottieJsonUrl: String?,
    val imageUrl: String?
)
