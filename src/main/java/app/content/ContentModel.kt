package app.content

import app.startup.element.CategoryAdapterModel
import app.startup.element.ElementType

/**
 * Receives taps on the category chips of the startup studio lists (CommonCodeItemBinding).
 */
interface ContentModel {
    fun toggleSelection(model: CategoryAdapterModel, elementType: ElementType)
}
