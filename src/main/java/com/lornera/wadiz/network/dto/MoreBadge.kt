/*
 * Parcelable badge data whose color strings, defaulting when omitted, are converted only when a
 * color method is called.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.ext.parseColor

// -------------------------------------------------------------
// |  더보기 뱃지
// -------------------------------------------------------------
@Parcelize
data class MoreBadge(
    val title: String? = "NEW",
    val textColor: String? = "#ffffff",
    val bgColor: String? = "#FF6666",
): Parcelable {
    /**
     * The receiver may be null, since defaults apply only when an argument is omitted.
     */
    fun bgColorId() = bgColor.parseColor()
    fun textColorId() = textColor.parseColor()
}
