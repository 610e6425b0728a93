/*
 * Pairs one CategoryModel with a list of CategoryModel entries; it holds no logic.
 */
package com.lornera.wadiz.model.category

data class CategoryInfo(
    val categoryModel: CategoryModel,
    val categoryList: List<CategoryModel>,
)
