/*
 * Holds one added element's numeric id and its display title.
 */
package app.startup.element

data class AddElementModel(val id: Int, val title: String)
