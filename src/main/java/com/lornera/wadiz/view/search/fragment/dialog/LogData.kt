package com.lornera.wadiz.view.search.fragment.dialog

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so these three strings can travel inside Bundles and
 * Intents.
 */
@Parcelize
data class LogData(val dl: String, val dt: String, val category: String) : Parcelable
