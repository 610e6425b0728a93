/*
 * Parcelable share payload in which web URL and deeplink may be null but title and description may
 * not.
 */
package com.lornera.wadiz.model.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareMessage(
    val title: String,
    val description: String,
    val webUrl: String?,
    val deeplink: String?
): Parcelable
