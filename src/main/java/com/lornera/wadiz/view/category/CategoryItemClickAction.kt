/*
 * Binds a category model to a no-argument callback; calling it passes CATEGORY_CLICK and that
 * model to the handler.
 */
package com.lornera.wadiz.view.category

import com.lornera.wadiz.model.category.CategoryModel

class CategoryItemClickAction(
    private val action: (CategoryEvent, Any) -> Unit,
    private val model: CategoryModel
) : () -> Unit {
    override fun invoke() {
        action(CategoryEvent.CATEGORY_CLICK, model)
    }
}
