/*
 * Parcelable menu row with a type code, title, optional link, nested info and a nullable bold
 * flag.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoreSubMenu(
    val type: Int,
    val subTitle: String = "",
    val link: String? = null,
    val subMenuInfo: MoreSubMenuInfo? = null,
    val isBold: Boolean? = false,
) : Parcelable
