package tabitem

/**
 * Immutable; the with methods return modified copies and leave this instance unchanged.
 */
data class TabItem(
    val type: TabShape = TabShape.Rectangle,
    val size: WebJsInterface = WebJsInterface.SM
) {

    fun withRectangleType(): TabItem {
        return copy(type = TabShape.Rectangle)
    }

    fun withSmallSize(): TabItem {
        return copy(size = WebJsInterface.SM)
    }
}
