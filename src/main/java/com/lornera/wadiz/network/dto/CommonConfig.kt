/*
 * Holds the parcelable common settings block: a required refresh list, an optional more entry, two
 * optional floating-button lists, and a flag that defaults to true.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonConfig(
    val enableRefresh: List<EnableRefresh>,
    val more: More? = null,
    val floatingButton: List<ShowFloatingButton>? = null,
    val floatingRegExpButton: List<ShowFloatingButton>? = null,
    val enableWExternal: Boolean = true,
) : Parcelable
