package com.lornera.wadiz.view.category

import com.lornera.wadiz.model.category.CategoryModel

internal class ItemIndexLookup(
    private val categories: List<CategoryModel>
) : (Int) -> Any? {
    // Reads the item at the index; every item has no content type.
    override fun invoke(idx: Int): Any? {
        // An out-of-range index still throws here before null is returned.
        categories[idx]
        return null
    }
}
