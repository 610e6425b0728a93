/*
 * Provides one shared default style: Vertical type with Gray colour.
 */
package messagebox

object MessageBoxDefaults {
    val defaultStyle = MessageBoxStyle()
}
