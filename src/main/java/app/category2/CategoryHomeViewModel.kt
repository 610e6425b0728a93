/*
 * Declares the LiveData state for a category home screen's list, its selection and its default
 * entry, plus a factory for a catch-all category.
 */
package app.category2

import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.model.category.CategoryServiceHomeModel

interface CategoryHomeViewModel {
    val categories: MutableLiveData<List<CategoryServiceHomeModel>>
    val selectedCategory: MutableLiveData<CategoryServiceHomeModel>
    val defaultCategory: MutableLiveData<CategoryServiceHomeModel>

    fun selectCategory(item: CategoryServiceHomeModel)
    fun setSelectedCategory(item: CategoryServiceHomeModel)

    /**
     * Builds a new model on every call, with empty string fields, a fixed display label, null in
     * the sixth slot and false for the final flag.
     */
    fun createAllCategory(): CategoryServiceHomeModel {
        return CategoryServiceHomeModel("", "전체", "", "", "", null, false)
    }
}
