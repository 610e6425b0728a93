/*
 * Callback with separate notifications for a changed selection and a cleared selection.
 */
package app.reorder

interface SelectionListener {
    fun onSelectionChanged()

    fun onSelectionCleared()
}
