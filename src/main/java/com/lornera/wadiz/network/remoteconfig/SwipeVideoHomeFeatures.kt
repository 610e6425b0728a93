/*
 * Swipe video home switch with an optional touch slope and Lottie JSON URL.
 */
package com.lornera.wadiz.network.remoteconfig

data class SwipeVideoHomeFeatures(
    val isOn: Boolean,
    val touchSlope: Int?,
    val lottieJsonUrl: String?
)
