/*
 * Parcelable floating-button settings for a link; every flag defaults to true except
 * showRecentProject, which defaults to false.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowFloatingButton(
    val link: String,
    val showIntercom: Boolean? = true,
    val showTop: Boolean? = true,
    val showInquireButton: Boolean? = true,
    val showRecentProject: Boolean? = false
): Parcelable
