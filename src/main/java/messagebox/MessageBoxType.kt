/*
 * Lists the three layouts a message box style can select.
 */
package messagebox

enum class MessageBoxType {
    Horizontal,
    Vertical,
    NoneTitle
}
