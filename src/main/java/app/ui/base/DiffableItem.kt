package app.ui.base

/**
 * Diffable 한 ViewType 에 상속한다
 */
interface DiffableItem<DIFF> {
    /**
     * Implemented by items that supply an Int view type and a DIFF value.
     */
    val viewType: Int
    fun diff(): DIFF
}
