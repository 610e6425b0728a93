/*
 * Immutable pair of a category_name and a screen_name string, compared by value.
 */
package com.lornera.wadiz.model.firebase

data class CategoryClickEvent(
    val category_name: String,
    val screen_name: String,
)
