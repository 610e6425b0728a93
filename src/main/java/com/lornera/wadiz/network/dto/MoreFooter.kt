package com.lornera.wadiz.network.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// -------------------------------------------------------------
// |  더보기 화면 하단 텍스트
// -------------------------------------------------------------
@Parcelize
data class MoreFooter(
    val footer1: String,
    val footer2: String,
    val footer3: String?,
): Parcelable
