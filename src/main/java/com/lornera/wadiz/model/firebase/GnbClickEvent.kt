/*
 * Immutable value pairing a text label with an integer index, compared by value.
 */
package com.lornera.wadiz.model.firebase

data class GnbClickEvent(
    val label: String,
    val index: Int,
)
