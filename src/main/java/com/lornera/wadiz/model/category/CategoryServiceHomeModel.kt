/*
 * Describes a category item with optional nested children, which a diffing list tells apart by
 * categoryCode alone.
 */
package com.lornera.wadiz.model.category

import app.ui.base.DiffableItem

data class CategoryServiceHomeModel(
    val categoryCode: String,
    val categoryName: String,
    val activeImageUrl: String?,
    val inactiveImageUrl: String?,
    val parentCategoryCode: String? = null,
    val children: List<CategoryServiceHomeModel>? = null,
    val isLabel: Boolean // 라벨 대상 여부
) : DiffableItem<String> {

    var listIndex: Int = 0

    override val viewType: Int = 0

    override fun diff(): String = categoryCode

    companion object {
        /**
         * A getter, so every access returns a new instance; setting listIndex on one doesn't
         * affect later reads.
         */
        val firstDefaultCategory: CategoryServiceHomeModel get() = CategoryServiceHomeModel("", "전체", "", "", "", null, false)
    }
}
