/*
 * Bundles the category list and quick menu items into one value holder.
 */
package com.lornera.wadiz.view.category

import com.lornera.wadiz.model.category.CategoryModel
import com.lornera.wadiz.model.home.search.QuickMenuItem

data class CategoryData(
    val categories: List<CategoryModel>,
    val quickMenuItems: List<QuickMenuItem>, // 빠른메뉴
)
