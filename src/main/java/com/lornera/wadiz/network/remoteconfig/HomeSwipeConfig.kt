/*
 * Home swipe settings; the swipe flag, the Lottie flag and the Lottie URL may each be null.
 */
package com.lornera.wadiz.network.remoteconfig

data class HomeSwipeConfig(
    val isSwipeOn: Boolean?,
    val isLottieOn: Boolean?,
    val lottieUrl: String?,
)
