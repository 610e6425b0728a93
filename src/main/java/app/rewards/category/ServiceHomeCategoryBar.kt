package app.rewards.category

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import category.CategoryServiceNavigator
import com.lornera.wadiz.model.category.CategoryServiceHomeModel
import com.lornera.wadiz.view.category.CategoryEvent
import servicehome.ServiceHomeCategoryView

/**
 * The category bar of a rewards list (main categories over the selected one's sub categories),
 * shown both in the list and floating above it. The two copies share their scroll states; only
 * the floating one scrolls the selection to the centre.
 */
@Composable
fun serviceHomeCategory(
    viewModel: CategoryServiceNavigator,
    categoryScrollState: ScrollState,
    productScrollState: ScrollState,
    isFloating: Boolean,
) {
    val categories by viewModel.categoryListLiveData.observeAsState()
    val selectedCategory by viewModel.selectedCategoryLiveData.observeAsState()
    val selectedSubCategory by viewModel.selectedSubCategoryLiveData.observeAsState()

    ServiceHomeCategoryView(
        model = selectedSubCategory,
        selectedMainCategory = { selectedCategory },
        categoryItemList = { categories },
        mainScrollState = categoryScrollState,
        subScrollState = productScrollState,
        scrollToCenter = isFloating,
    ) { event, data ->
        val category = data as? CategoryServiceHomeModel ?: return@ServiceHomeCategoryView
        when (event) {
            CategoryEvent.MAIN_CATEGORY_CLICK -> viewModel.clickCategoryItem(category)
            CategoryEvent.SUB_CATEGORY_CLICK -> viewModel.clickSubCategoryItem(category)
        }
    }
}
