/*
 * Wraps the common config block as the single parcelable root of the contents app configuration.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentsAppConfigModel(
    val common: CommonConfig
) : Parcelable
