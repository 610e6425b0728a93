package category

import androidx.lifecycle.LiveData
import com.lornera.wadiz.model.category.CategoryServiceHomeModel

/**
 * The category bar of a service home: its categories, the selected main and sub category, and
 * what a tap on a main or a sub category does.
 */
interface CategoryServiceNavigator {
    val categoryListLiveData: LiveData<List<CategoryServiceHomeModel>>
    val selectedCategoryLiveData: LiveData<CategoryServiceHomeModel?>
    val selectedSubCategoryLiveData: LiveData<CategoryServiceHomeModel?>

    fun clickCategoryItem(category: CategoryServiceHomeModel)

    fun clickSubCategoryItem(item: CategoryServiceHomeModel)
}
