package com.lornera.wadiz.view.category

import com.lornera.wadiz.model.category.CategoryModel

/**
 * State of the category modal. CategoryModalViewModel starts (and restarts on retry) in Empty,
 * moves to DataLoaded with the list and the selected sub-category, or to Loading when the request
 * fails, which the modal shows as the retry view.
 */
sealed interface CategoryViewState {
    object Empty : CategoryViewState

    object Loading : CategoryViewState

    data class DataLoaded(
        val categoryList: List<CategoryModel>,
        val selectedCategoryModel: CategoryModel?,
    ) : CategoryViewState
}
