/*
 * Immutable value carrying one menu string, with data-class equality and copy.
 */
package com.lornera.wadiz.model.firebase

data class ShortcutClickEvent(
        val menu: String
)
