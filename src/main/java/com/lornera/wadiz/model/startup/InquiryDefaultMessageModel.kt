/*
 * Holds one coded default message; @Parcelize generates its Parcelable implementation, so it can
 * be passed in Intents.
 */
package com.lornera.wadiz.model.startup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InquiryDefaultMessageModel (
        val code: String,
        val codeName: String,
        val description: String,
        val info: String,
        val message : String
    ): Parcelable
