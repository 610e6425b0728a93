/*
 * Parcelable holder pairing a symbol URL and optional resource id with its content entries.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WadizSnsModel(
    val symbolUrl: String,
    val symbolResId: String?,
    val contents: List<WadizSnsContentModel>
) : Parcelable
