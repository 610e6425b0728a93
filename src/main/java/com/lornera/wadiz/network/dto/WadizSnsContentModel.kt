package com.lornera.wadiz.network.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// WadizSnsModel 의 contents 상세
@Parcelize
data class WadizSnsContentModel(
    val title: String,
    val link: String
) : Parcelable
