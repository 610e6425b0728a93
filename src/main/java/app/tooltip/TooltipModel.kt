package app.tooltip

import androidx.databinding.ObservableBoolean

/**
 * Holds the settings that showTooltip reads: text, colours, size, padding, anchor and touch
 * dismissal.
 */
class TooltipModel {
    val visibleState: ObservableBoolean
        get() = throw NullPointerException()
    val anchorId: Int
        get() = throw NullPointerException()
    val text: String
        get() = throw NullPointerException()
    val textColor: Int
        get() = throw NullPointerException()
    val backgroundColor: Int
        get() = throw NullPointerException()
    val arrowColor: Int
        get() = throw NullPointerException()
    val gravity: Int
        get() = throw NullPointerException()
    val padding: Float
        get() = throw NullPointerException()
    val textSizeSp: Int
        get() = throw NullPointerException()
    val cornerRadius: Float
        get() = throw NullPointerException()
    val dismissOnTouch: Boolean
        get() = throw NullPointerException()

}
