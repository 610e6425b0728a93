/*
 * Holds an immutable message box style made of a layout type and a colour scheme. Each with-method
 * returns a copy with one field changed, so calls can be chained without altering the receiver.
 */
package messagebox

data class MessageBoxStyle(
    val type : MessageBoxType = MessageBoxType.Vertical,
    val color : MessageBoxColor = MessageBoxColor.Gray
) {
    fun withGrayColor() : MessageBoxStyle {
        return copy(color = MessageBoxColor.Gray)
    }

    fun withNoneTitle(): MessageBoxStyle {
        return copy(type = MessageBoxType.NoneTitle)
    }

    fun withType(type: MessageBoxType): MessageBoxStyle {
        return copy(type = type)
    }

    fun withColor(color: MessageBoxColor): MessageBoxStyle {
        return copy(color = color)
    }
}
