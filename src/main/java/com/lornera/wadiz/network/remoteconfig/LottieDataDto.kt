/*
 * One Lottie entry holds the URL fragments to match, a source url, a file name and an integer
 * version.
 */
package com.lornera.wadiz.network.remoteconfig

import java.io.Serializable

data class LottieDataDto(
    val paths: List<String>,
    val url: String,
    val fileName: String,
    val version: Int,
) : Serializable
