/*
 * Wraps a category model as a no-argument callback that sends CATEGORY_CLICK with that model to
 * the handler.
 */
package com.lornera.wadiz.view.category

import com.lornera.wadiz.model.category.CategoryModel

class CategoryClickAction(
    private val action: (CategoryEvent, Any) -> Unit,
    private val model: CategoryModel
) : () -> Unit {
    override fun invoke() {
        action(CategoryEvent.CATEGORY_CLICK, model)
    }
}
