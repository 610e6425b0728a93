/*
 * Immutable tab description whose with-methods return copies with one field reset to its default.
 */
package tabitem

data class TabItem(
    val type: TabShape = TabShape.Rectangle,
    val size: TabSize = TabSize.SM
) {

    fun withRectangleType(): TabItem {
        return copy(type = TabShape.Rectangle)
    }

    fun withSmallSize(): TabItem {
        return copy(size = TabSize.SM)
    }
}
