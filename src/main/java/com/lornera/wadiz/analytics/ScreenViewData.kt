/*
 * Serializable pair of the URL and title a screen reports.
 */
package com.lornera.wadiz.analytics

import java.io.Serializable

data class ScreenViewData(
    val screenUrl: String,
    val screenTitle: String,
) : Serializable
