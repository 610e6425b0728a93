package app.content

import app.startup.element.CategoryAdapterModel
import app.startup.element.ElementType

/**
 * A screen that takes a tap on a category row of its lists (the row's model and which list it is in).
 */
interface ContentModel {
    fun onItemClick(model: CategoryAdapterModel, type: ElementType)
}
