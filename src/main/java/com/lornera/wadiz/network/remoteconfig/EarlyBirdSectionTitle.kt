/*
 * Holds the title and subtitle text for the early bird section.
 */
package com.lornera.wadiz.network.remoteconfig

import androidx.annotation.Keep

@Keep
data class EarlyBirdSectionTitle(
    val title: String,
    val subTitle: String,
)
