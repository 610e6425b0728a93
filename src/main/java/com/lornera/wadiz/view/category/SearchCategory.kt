package com.lornera.wadiz.view.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bridge.BridgeActions
import app.ui.theme.ColorPalette.azure
import app.ui.theme.ColorPalette.black
import app.ui.theme.ColorPalette.lightBlue
import app.ui.theme.ColorPalette.snowGrey
import com.lornera.wadiz.model.category.CategoryModel

/**
 * One lazy item per main category, as the category modal and the search home lay them out (their
 * scroll offsets count a 48dp group row and 44dp sub-category rows): the group row, and below it,
 * while the group is the open one, its sub-categories. A group tap opens or closes it
 * (onGroupClick) and reports MAIN_CATEGORY_CLICK; a sub-category tap reports SUB_CATEGORY_CLICK.
 * sdkModel, the sub-category now chosen, is drawn highlighted.
 */
fun LazyListScope.searchCategory(
    item: CategoryModel,
    selectedCategoryCode: () -> String?,
    sdkModel: CategoryModel?,
    listSize: Int,
    onGroupClick: (CategoryModel) -> Unit,
    onClick: (BridgeActions, CategoryModel) -> Unit,
) {
    item {
        Column(modifier = Modifier.fillMaxWidth()) {
            CategoryGroupRow(item) {
                onGroupClick(item)
                onClick(CategoryEvent.MAIN_CATEGORY_CLICK, item)
            }
            if (selectedCategoryCode() == item.categoryCode) {
                item.children.orEmpty().forEach { child ->
                    SubCategoryRow(child, child.categoryCode == sdkModel?.categoryCode) {
                        onClick(CategoryEvent.SUB_CATEGORY_CLICK, child)
                    }
                }
            }
            if (item.ordinal < listSize - 1) HorizontalDivider(thickness = 1.dp, color = snowGrey)
        }
    }
}

/**
 * The search home's form: expandedMainCategory names the open group and onMainCategoryClick opens
 * or closes one.
 */
fun LazyListScope.searchCategory(
    category: CategoryModel,
    expandedMainCategory: () -> String?,
    categoryCount: Int,
    onMainCategoryClick: (CategoryModel) -> Unit,
    onClick: (BridgeActions, CategoryModel) -> Unit,
) = searchCategory(
    item = category,
    selectedCategoryCode = expandedMainCategory,
    sdkModel = null,
    listSize = categoryCount,
    onGroupClick = onMainCategoryClick,
    onClick = onClick,
)

@androidx.compose.runtime.Composable
private fun CategoryGroupRow(category: CategoryModel, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(48.dp).clickable(onClick = onClick).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = category.categoryName, fontSize = 15.sp, fontWeight = FontWeight.Bold, color = black)
    }
}

@androidx.compose.runtime.Composable
private fun SubCategoryRow(category: CategoryModel, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(44.dp)
            .background(if (selected) lightBlue else androidx.compose.ui.graphics.Color.Transparent)
            .clickable(onClick = onClick).padding(horizontal = 28.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = category.categoryName, fontSize = 14.sp, color = if (selected) azure else black)
    }
}
