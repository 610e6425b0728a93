/*
 * Holds message box text; the title is optional and defaults to null.
 */
package messagebox

data class MessageBoxDataModel(
    val title : String? = null,
    val message : String
)
