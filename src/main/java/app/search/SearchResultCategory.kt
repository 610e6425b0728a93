/*
 * Shows search-result categories as a horizontally scrolling row of chips and keeps the chosen one
 * centered. SearchResultCategory collects the selected category and the category list from the
 * view model and passes them, with the view model's onComposeEvent, to SearchResultCategoryView.
 * The view re-centers whenever either input changes. Each chip highlights itself by matching
 * categoryCode and reports taps through the same handler with CATEGORY_CLICK and its category.
 */
package app.search

import app.ui.theme.regular
import app.ui.theme.bold
import app.ui.theme.appTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.ext.toDp
import app.ui.ext2.scrollToCenterItem
import app.ui.theme.ColorPalette
import app.bridge.BridgeActions
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.model.category.CategoryModel
import com.lornera.wadiz.view.search.SearchActivityViewModel

@Composable
fun SearchResultCategory(viewModel: SearchActivityViewModel) {
    val selectedCategory by viewModel.getSelectedCategory().collectAsState()
    val categoryList by viewModel.categoryCardsFlow.collectAsState()

    // The selection is wrapped in a lambda, so each chip reads the state only when it invokes it.
    SearchResultCategoryView(
        selectedCategory = { selectedCategory },
        categoryList = categoryList,
        uiEvent = viewModel::onComposeEvent
    )
}

@Composable
fun SearchResultCategoryView(
    modifier: Modifier = Modifier,
    selectedCategory: () -> CategoryModel?,
    categoryList: List<CategoryModel>,
    uiEvent: (uiEvent: BridgeActions, data: Any?) -> Unit
) {
    val listState = rememberLazyListState()

    // Both values are keys, so a new selection or list cancels any running scroll and starts a
    // fresh one.
    LaunchedEffect(selectedCategory(), categoryList) {
        // The first entry counts as the parent: for example, with a first item of code "A", a
        // selection whose parentCategoryCode is "A" qualifies for centering.
        val currentVisibleCategory = categoryList.firstOrNull()
        val selectedCat = selectedCategory()

        // 선택된 카테고리가 현재 목록의 하위 카테고리이면 해당 위치를 중앙으로 스크롤
        if (currentVisibleCategory != null && selectedCat != null && selectedCat.parentCategoryCode == currentVisibleCategory.categoryCode) {
            // The selection's ordinal is used directly as the row index to center.
            listState.scrollToCenterItem(selectedCat.ordinal)
        }
    }

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items are addressed by position with no key, so categoryList[index] must line up with
        // the row's indices.
        items(categoryList.size) { index ->
            SubCategoryItem(
                modifier = Modifier
                    .padding(bottom = 8.dp),
                selectedCategory = selectedCategory,
                category = categoryList[index],
                uiEvent = uiEvent
            )
        }
    }
}

@Composable
private fun SubCategoryItem(
    modifier: Modifier = Modifier,
    selectedCategory: () -> CategoryModel?,
    category: CategoryModel,
    uiEvent: (uiEvent: BridgeActions, data: Any?) -> Unit
) {
    // With no selection the right side is null, so no chip is highlighted.
    val isSelected = category.categoryCode == selectedCategory()?.categoryCode
    // Modifier order matters: the background is drawn before the padding, so it fills the padded
    // chip area.
    Text(
        modifier = modifier
            .rippleClickable(
                shape = RoundedCornerShape(8.dp),
                color = ColorPalette.darkSlate
            ) {
                // The clicked category is sent as the event data, so the handler decides the new
                // selection.
                uiEvent(SearchUiEvent.CATEGORY_CLICK, category)
            }
            .background(
                if (isSelected) ColorPalette.darkSlate
                else ColorPalette.nearWhite
            )
            .padding(
                horizontal = 12.dp,
                vertical = 6.dp
            ),
        text = if (category.categoryCode == category.parentCategoryCode) category.categoryName + " 전체"
        else category.categoryName,
        color = if (isSelected) ColorPalette.white
        else ColorPalette.darkSlate,
        textAlign = TextAlign.Center,
        style = appTypography.body1
            .let {
                // Selected chips use bold type and unselected chips use regular, matching the
                // inverted colors above.
                if (isSelected) it.bold()
                else it.regular()
            }
            .toDp()
    )
}
