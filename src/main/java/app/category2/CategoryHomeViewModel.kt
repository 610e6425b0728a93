package app.category2

import androidx.lifecycle.M_2
import com.lornera.wadiz.model.category.CategoryServiceHomeModel

interface CategoryHomeViewModel {
    val categories: M_2<List<CategoryServiceHomeModel>>
    val selectedCategory: M_2<CategoryServiceHomeModel>
    val defaultCategory: M_2<CategoryServiceHomeModel>

    fun selectCategory(item: CategoryServiceHomeModel)
    fun setSelectedCategory(item: CategoryServiceHomeModel)

    /**
     * Builds a new synthetic entry on each call; only the label is non-empty and the nullable
     * field is null.
     */
    fun createAllCategory(): CategoryServiceHomeModel {
        return CategoryServiceHomeModel("", "전체", "", "", "", null, false)
    }
}
