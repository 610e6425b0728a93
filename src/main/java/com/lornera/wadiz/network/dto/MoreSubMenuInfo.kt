/*
 * Parcelable menu detail holding an email, an optional text link and grouped social entries.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoreSubMenuInfo(
    val email: String = "",
    val textUrl: TextUrlModel? = null,
    val sns: List<List<WadizSnsModel>>? = null,
) : Parcelable {
    /**
     * For email "a@b", text "Help" and newLine true, this gives "a@b | \nHelp"; without textUrl it
     * is just the email.
     */
    val fullText: String
        get() = textUrl?.let {
            val lineBreak = if (it.newLine) "\n" else ""
            "$email | ${lineBreak}${it.text}"
        } ?: email
}
