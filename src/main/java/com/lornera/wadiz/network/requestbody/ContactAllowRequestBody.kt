/*
 * A request body that Gson serializes to a single isAllow flag.
 */
package com.lornera.wadiz.network.requestbody

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContactAllowRequestBody(
    @SerializedName("isAllow")
    val isAllow: Boolean,
)
