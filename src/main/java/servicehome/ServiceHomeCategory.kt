/*
 * Renders a two-level horizontal category picker. The top row holds main categories, each with an
 * icon and an underline under the selected one; below a divider sits an animated row of
 * sub-category chips for the chosen main category. ServiceHomeCategory reads its data from
 * CategoryHomeViewModel LiveData and sends clicks back to the view model, while
 * ServiceHomeCategoryView takes the data as lambdas, reports clicks through uiEvent, and shows
 * SkeletonCategory until the list has items. Each row records its measured item widths in a
 * remembered map keyed by position. When scrollToCenter is set, a LaunchedEffect passes those
 * widths to animateCenter to scroll the selected item toward the middle of the screen.
 */
package servicehome

import app.ui.theme.appTypography

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.lornera.wadiz.R
import com.lornera.wadiz.model.category.CategoryServiceHomeModel
import com.lornera.wadiz.view.category.CategoryEvent
import app.category2.CategoryHomeViewModel
import app.ui.ext.dpToPxCompose
import app.ui.ext.toDp
import app.bridge.BridgeActions
import rewards.header.SkeletonCategory
import app.ui.theme.bold
import app.ui.theme.ColorPalette.clearWhite
import app.ui.theme.regular
import app.ui.theme.ColorPalette.lightGrey
import app.ui.theme.ColorPalette.darkSlate
import app.ui.theme.ColorPalette.snowGrey
import app.ui.theme.ColorPalette.white
import app.ui.ext2.getWindowWidthSizePx
import app.ui.ext2.throttleClick

// Intent: define and display service home category.
@Composable
fun ServiceHomeCategory(
    categoryInterface: CategoryHomeViewModel,
    mainScrollState: ScrollState,
    subScrollState: ScrollState,
    scrollToCenter: Boolean,
) {
    // The three states are read through .value at their use sites, so changes to categories,
    // defaultCategory or selectedCategory recompose only what reads them.
    val categoryListState = categoryInterface.categories.observeAsState()
    val mainCategoryState = categoryInterface.defaultCategory.observeAsState()
    val selectedCategoryState = categoryInterface.selectedCategory.observeAsState()

    MaterialTheme {
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // The same pixel width goes to both rows, so main and sub centering share one
            // reference width.
            val windowWidthPx = getWindowWidthSizePx().toFloat()

            // The main row highlights defaultCategory, not selectedCategory; the sub row gets
            // selectedCategory.
            MainCategory(
                mainCategory = { mainCategoryState.value },
                categoryList = { categoryListState.value },
                mainScrollState = mainScrollState,
                scrollToCenter = scrollToCenter,
                displayWidthPx = windowWidthPx,
            ) {
                // A main click goes to selectCategory, while a chip click below goes to
                // setSelectedCategory.
                categoryInterface.selectCategory(it)
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = snowGrey
            )

            // The main category supplies the chips through its children, and the selected category
            // decides which chip is highlighted.
            SubCategory(
                model = mainCategoryState.value,
                selected = selectedCategoryState.value,
                subScrollState = subScrollState,
                scrollToCenter = scrollToCenter,
                displayWidthPx = windowWidthPx
            ) {
                categoryInterface.setSelectedCategory(it)
            }
        }
    }
}


// Intent: define and display main category.
@Composable
private fun MainCategory(
    mainCategory: () -> CategoryServiceHomeModel?,
    categoryList: () -> List<CategoryServiceHomeModel>?,
    mainScrollState: ScrollState,
    scrollToCenter: Boolean,
    displayWidthPx: Float,
    onClick: (CategoryServiceHomeModel) -> Unit
) {

    // Maps list position to measured pixel width. It is remembered across recompositions, and
    // entries are only overwritten, never removed, so a shorter list leaves stale widths behind.
    val itemWidthMap = remember { mutableMapOf<Int, Int>() }

    // The effect exists only while scrollToCenter is true, and it restarts whenever the value
    // returned by mainCategory() changes.
    if (scrollToCenter) {
        // The 4 dp margin matches the Row's spacedBy(4.dp) gap, so animateCenter counts one gap
        // per preceding item.
        val interval = dpToPxCompose(4)
        LaunchedEffect(mainCategory()) {
            // With no main category the target is position 0. The target comes from listIndex, so
            // centering lines up only when listIndex equals the item's position in categoryList.
            animateCenter(
                scrollState = mainScrollState,
                targetIndex = mainCategory()?.listIndex ?: 0,
                widthMap = itemWidthMap,
                displayWidthPx = displayWidthPx,
                marginPx = interval,
            )
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .horizontalScroll(mainScrollState),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each item writes its width under its forEachIndexed position once it has been laid out.
        categoryList()?.forEachIndexed { index, item ->
            MainCategoryItem(
                modifier = Modifier.onGloballyPositioned {
                    itemWidthMap[index] = it.size.width
                },
                selected = mainCategory,
                model = item,
                onClick = { onClick(it) }
            )
        }
    }
}


// Intent: define and display main category item.
@Composable
private fun MainCategoryItem(
    modifier: Modifier,
    selected: () -> CategoryServiceHomeModel?,
    model: CategoryServiceHomeModel,
    onClick: (CategoryServiceHomeModel) -> Unit
) {
    // derivedStateOf re-evaluates the selector lambda and recomposes this item only when the
    // comparison result flips. Matching is by categoryCode, not object identity.
    val isSelected = remember(model) { derivedStateOf { model.categoryCode == selected()?.categoryCode } }

    Column(
        modifier = modifier
            .throttleClick { onClick(model) }
            .defaultMinSize(minWidth = 76.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Display icon - 아이콘
        if (model.categoryName != "전체") {// 전체가 아닌 경우
            // Every category except "전체" loads a remote icon and swaps between the active and
            // inactive URLs on selection.
            AsyncImage(
                model = if (isSelected.value) model.activeImageUrl else model.inactiveImageUrl,
                contentDescription = model.categoryName + " 아이콘",
                modifier = Modifier.size(32.dp)
            )
        } else {// 전체인 경우
            // The "전체" entry uses bundled vector drawables instead of remote images.
            Image(
                imageVector = ImageVector.vectorResource(
                    id = if (isSelected.value) R.drawable.ic_all_1st_act else R.drawable.ic_all_1st_off
                ),
                contentDescription = "전체 카테고리",
                modifier = Modifier
                    .size(32.dp)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The underline is drawn 8 dp below the text's bottom edge with a 2 dp stroke. Only its
        // color depends on selection.
        val underlineOffset = dpToPxCompose(8)
        val underlineWidth = dpToPxCompose(2)
        val textStyle = appTypography.body1.let { if (isSelected.value) it.bold() else it.regular() }
        Text(
            text = model.categoryName,
            modifier = Modifier.drawWithContent {
                // drawContent runs first so the line paints over the text layer.
                drawContent()
                // 밑줄(선) 그리기
                drawLine(
                    color = if (isSelected.value) darkSlate else white,
                    start = Offset(
                        0f,
                        (size.height) + underlineOffset
                    ), // 선을 그리는 y좌표: 텍스트 아래로 underlineOffset 만큼
                    end = Offset(size.width, (size.height) + underlineOffset), // 선 길이 = 넓이
                    strokeWidth = underlineWidth // 밑줄 두께
                )
            },
            color = if (isSelected.value) darkSlate else lightGrey,
            style = textStyle.toDp()
        )
        // The stroke is centered on the line, so it spans 7 to 9 dp below the text, which falls
        // inside this 9 dp spacer.
        Spacer(modifier = Modifier.height(9.dp))
    }
}


// Intent: define and display sub category.
@Composable
private fun SubCategory(
    model: CategoryServiceHomeModel?,
    selected: CategoryServiceHomeModel?,
    subScrollState: ScrollState,
    scrollToCenter: Boolean,
    displayWidthPx: Float,
    onClick: (CategoryServiceHomeModel) -> Unit
) {

    // The chip row is hidden when there is no main category, when it is "전체", or when it is a
    // label.
    val isVisible =
        model != null && model.categoryName != "전체" && !model.isLabel

    // Index 0 holds the leading spacer; children are stored from index 1.
    val itemWidthMap = remember { mutableMapOf<Int, Int>() }
    // Entry 0 is reset to the leading spacer's width on every recomposition, because it is never
    // measured.
    itemWidthMap[0] = dpToPxCompose(8).toInt()
    // The 8 dp margin matches the Row's spacedBy(8.dp) gap.
    val interval = dpToPxCompose(8)

    if (scrollToCenter) {
        // The target is shifted by 1 to skip the spacer at entry 0. With no selection it falls
        // back to 1, the first chip.
        LaunchedEffect(selected) {
            animateCenter(
                scrollState = subScrollState,
                targetIndex = selected?.listIndex?.plus(1) ?: 1,
                widthMap = itemWidthMap,
                displayWidthPx = displayWidthPx,
                marginPx = interval,
            )
        }
    }

    // Fade and vertical expand run together over 300 ms.
    val enterAnim = fadeIn(
        animationSpec = tween(durationMillis = 300),
        initialAlpha = 0f
    ) + expandVertically(
        animationSpec = tween(durationMillis = 300),
    )
    // On exit, fade and shrink run together over 300 ms, and AnimatedVisibility keeps the content
    // composed until they finish.
    val exitAnim = fadeOut(
        animationSpec = tween(durationMillis = 300),
        targetAlpha = 0f
    ) + shrinkVertically(
        animationSpec = tween(durationMillis = 300),
    )
    AnimatedVisibility(
        visible = isVisible,
        enter = enterAnim,
        exit = exitAnim
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp,
                    bottom = 8.dp
                )
                .horizontalScroll(subScrollState),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is the spacer whose width is stored as entry 0.
            Spacer(modifier = Modifier.width(8.dp))
            model?.children?.forEachIndexed { index, item ->
                SubCategoryItem(
                    modifier = Modifier.onGloballyPositioned {
                        // Children are stored one slot higher than their position to make room for
                        // the spacer at entry 0.
                        itemWidthMap[index + 1] = it.size.width
                    },
                    selected = selected,
                    model = item,
                    onClick = { onClick(it) }
                )
            }
            // The trailing spacer is not recorded, so it never enters the centering sum.
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}


// Intent: define and display sub category item.
@Composable
private fun SubCategoryItem(
    modifier: Modifier,
    selected: CategoryServiceHomeModel?,
    model: CategoryServiceHomeModel,
    onClick: (CategoryServiceHomeModel) -> Unit
) {
    // This is a plain comparison by categoryCode, since selected arrives as a value and a new
    // value recomposes this item.
    val isSelected = model.categoryCode == selected?.categoryCode

    val textStyle = appTypography.caption1.let { if (isSelected) it.bold() else it.regular() }
    // The background is applied before padding, so the 12/6 dp padding sits inside the rounded
    // dark or clear chip, and the click area covers the whole chip.
    Text(
        text = model.categoryName,
        modifier = modifier
            .throttleClick { onClick(model) }
            .background(
                color = if (isSelected) darkSlate else clearWhite,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = if (isSelected) white else darkSlate,
        textAlign = TextAlign.Center,
        style = textStyle.toDp(),
    )
}


// Intent: define and display service home category view.
@Composable
fun ServiceHomeCategoryView(
    modifier: Modifier = Modifier,
    model: CategoryServiceHomeModel?,
    selectedMainCategory: () -> CategoryServiceHomeModel?,
    categoryItemList: () -> List<CategoryServiceHomeModel>?,
    mainScrollState: ScrollState,
    subScrollState: ScrollState,
    scrollToCenter: Boolean,
    uiEvent: (BridgeActions, Any) -> Unit
) {
    // The list is read once here only to pick between skeleton and content; MainCategory reads it
    // again through the same lambda.
    val list = categoryItemList()

    // Null and empty lists both show the skeleton and skip the rest of the layout.
    if (list.isNullOrEmpty()) {
        SkeletonCategory()
        return
    }
    MaterialTheme {
        Column(
            modifier = modifier
        ) {
            // The width here comes from the configuration's screenWidthDp converted to pixels, not
            // from getWindowWidthSizePx as in ServiceHomeCategory.
            val displayWidthPx = dpToPxCompose(LocalConfiguration.current.screenWidthDp)
            MainCategory(
                mainCategory = selectedMainCategory,
                categoryList = categoryItemList,
                mainScrollState = mainScrollState,
                scrollToCenter = scrollToCenter,
                displayWidthPx = displayWidthPx,
                onClick = {
                    uiEvent(CategoryEvent.MAIN_CATEGORY_CLICK, it)
                }
            )
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = snowGrey
            )
            // The chips come from selectedMainCategory()'s children, and model marks the
            // highlighted chip.
            SubCategory(
                model = selectedMainCategory(),
                selected = model,
                subScrollState = subScrollState,
                scrollToCenter = scrollToCenter,
                displayWidthPx = displayWidthPx,
                onClick = {
                    uiEvent(CategoryEvent.SUB_CATEGORY_CLICK, it)
                }
            )
        }
    }

}


// Scrolls so that the item at targetIndex is centered on the screen.
private suspend fun animateCenter(
    scrollState: ScrollState,
    targetIndex: Int,
    widthMap: Map<Int, Int>,
    displayWidthPx: Float,
    marginPx: Float
) {
    try {
        // take(targetIndex) sums the first values in the map's insertion order. mutableMapOf keeps
        // insertion order, so these are the preceding widths when entries were added in index
        // order.
        val widths = widthMap.map { it.value }
        if (widths.isEmpty()) return

        // If the target has not been measured yet, no scroll happens.
        val targetWidth = widthMap[targetIndex] ?: return

        // Example: widths 100, 120 and 80, marginPx 8, targetIndex 2, displayWidthPx 400. That
        // gives 220 + 16 - 200 + 80/2 (integer division, 40) = 76. Items near the start can give a
        // negative result.
        val offset = widths.take(targetIndex)
            .sumOf { it } + (marginPx * targetIndex) - (displayWidthPx / 2) + (targetWidth / 2)

        // The float offset is truncated by toInt before the animated scroll.
        scrollState.animateScrollTo(offset.toInt())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
