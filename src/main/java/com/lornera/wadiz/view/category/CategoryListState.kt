/*
 * Loading, error or loaded-data states for a category list screen.
 */
package com.lornera.wadiz.view.category

sealed interface CategoryListState {
    object Loading : CategoryListState

    object Error : CategoryListState

    data class DataLoaded(val data: CategoryData) : CategoryListState
}
