/*
 * Holds a link's web URLs and per-platform execution parameter maps, which Gson serializes under
 * snake_case keys as single strings through MapToQueryAdapter.
 */
package com.lornera.wadiz.sns.kakao

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class CustomLink @JvmOverloads constructor(
    val webUrl: String? = null,
    val mobileWebUrl: String? = null,
    @JsonAdapter(MapToQueryAdapter::class)
    @SerializedName("android_execution_params")
    val androidExecutionParams: Map<String, String>? = null,
    @JsonAdapter(MapToQueryAdapter::class)
    @SerializedName("ios_execution_params")
    val iosExecutionParams: Map<String, String>? = null,
)
