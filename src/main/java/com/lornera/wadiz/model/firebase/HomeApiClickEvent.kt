/*
 * Immutable value wrapping a single abTest string, with data-class equality and copy.
 */
package com.lornera.wadiz.model.firebase

data class HomeApiClickEvent(
    val abTest: String,
)
