/*
 * Shows a two-pane category browser. A narrow left list of category names sits beside a right list
 * of category cards with their subcategories. Above both is a collapsing top area holding a type
 * tab, a quick menu row and recent-search chips. CategoryRoute collects the view-model flows and
 * hands them to CategoryScreen, which shows a spinner, an error view or CategoryList depending on
 * the state. In CategoryList the two panes share leftListSelectedIndex: tapping a left name
 * scrolls the right list, and scrolling the right list moves the left selection and the left list.
 * Every user action leaves through one (BridgeActions, Any?) callback.
 */
package com.lornera.wadiz.view.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.flowWithLifecycle
import coil.compose.AsyncImage
import com.lornera.wadiz.R
import app.bridge.BridgeActions
import designsystem.modifier.rippleClickable
import app.ui.theme.appTypography
import app.ui.theme.bold
import app.ui.theme.medium
import app.ui.theme.ColorPalette.lightGrey
import app.ui.theme.ColorPalette.mediumGrey
import app.ui.theme.ColorPalette.snowGrey
import app.ui.theme.ColorPalette.white
import com.lornera.wadiz.model.category.CategoryModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.material3.CircularProgressIndicator
import app.ui.ext.thenOnTrue
import app.entity.RecentCategorySearchEntity
import app.error.ServerErrorComponent
import app.ui.ext.toDp
import homecard.HomeQuickMenuItem
import topbar.ScrollableTopBar
import topbar.ScrollableTopBarDefaults

@Composable
fun CategoryRoute(viewModel: CategoryViewModel) {
    // The lifecycle owner gates collection of the recent-search flow, so it is collected only
    // while the lifecycle is at least STARTED, which is the flowWithLifecycle default.
    val lifecycleOwner = LocalLifecycleOwner.current
    val categoryListState by viewModel.uiState.collectAsState()
    // Kept as a State object rather than a delegated value so it can be passed down and read only
    // where it is displayed; the empty initial list keeps the recent-search row hidden until the
    // first emission.
    val recentCategorySearch = viewModel.recentCategorySearch
        .flowWithLifecycle(lifecycleOwner.lifecycle)
        .collectAsState(initial = emptyList())
    // The unreadCount value is used as the selected tab index for CategoryTypeTab.
    val categoryTypeIndex by viewModel.unreadCountUseCase.unreadCount.collectAsState()
    // Nullable: null skips the scroll reset in CategoryList, and each change to a non-null value
    // triggers one reset.
    val showRecentCategorySearch by viewModel.actionState.collectAsState()
    CategoryScreen(
        uiState = categoryListState,
        typeIndex = categoryTypeIndex,
        recentCategorySearch = recentCategorySearch,
        showRecentCategorySearch = showRecentCategorySearch,
        uiEvent = viewModel::onEvent,
    )
}

@Composable
fun CategoryScreen(
    uiState: CategoryListState,
    typeIndex: Int,
    recentCategorySearch: State<List<RecentCategorySearchEntity>>,
    showRecentCategorySearch: Boolean?,
    uiEvent: (BridgeActions, Any?) -> Unit
) {
    when (uiState) {
        is CategoryListState.DataLoaded -> CategoryList(
            categoryData = uiState.data,
            typeIndex = typeIndex,
            recentCategorySearch = recentCategorySearch,
            showRecentCategorySearch = showRecentCategorySearch,
            onComposeEvent = uiEvent
        )

        // The error view receives the same event callback as the data view, so its actions flow to
        // viewModel::onEvent too.
        CategoryListState.Error -> ServerErrorComponent(
            Modifier.fillMaxSize().padding(horizontal = 16.dp),
            uiEvent,
        )

        // The spinner is given no modifier, so it uses its default size and position.
        CategoryListState.Loading -> CircularProgressIndicator()
    }
}

@Composable
private fun MainCategory(categoryModel: CategoryModel, onComposeEvent: (BridgeActions, Any?) -> Unit) {
    Row(
        modifier = Modifier
            .rippleClickable(color = white) {
                // The whole CategoryModel is sent as the event payload, not just an id.
                onComposeEvent(CategoryEvent.CATEGORY_CLICK, categoryModel)
            }
            .fillMaxWidth()
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The background corner radius of 100dp exceeds half of the 36dp box (20dp icon plus 8dp
        // padding on each side), so the grey background is drawn as a circle.
        AsyncImage(
            model = categoryModel.imageUrl,
            contentDescription = "${categoryModel.categoryName} 아이콘",
            modifier = Modifier
                .background(snowGrey, RoundedCornerShape(100.dp))
                .padding(8.dp)
                .size(20.dp)
        )
        Text(
            text = categoryModel.categoryName,
            modifier = Modifier.padding(start = 8.dp),
            style = appTypography.title5.bold().toDp()
        )
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow),
            contentDescription = categoryModel.categoryName,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(16.dp),
            colorFilter = ColorFilter.tint(mediumGrey)
        )
    }
}

@Composable
private fun RecentCategorySearch(
    modifier: Modifier = Modifier,
    recentCategorySearch: State<List<RecentCategorySearchEntity>>,
    state: LazyListState,
    onComposeEvent: (BridgeActions, Any?) -> Unit
) {
    // When this list is empty, only the 8dp divider is drawn and the chip row is skipped.
    val recentSearches = recentCategorySearch.value
    Column(modifier = modifier.fillMaxWidth()) {
        HorizontalDivider(thickness = 8.dp, color = snowGrey)
        if (recentSearches.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.recent_search),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 16.dp, end = 16.dp),
                    color = mediumGrey,
                    style = appTypography.caption1.medium().toDp()
                )
                // The scroll state is owned by CategoryList so that its reset effect can return
                // the chips to the first item.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = state,
                    contentPadding = PaddingValues(end = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    items(recentCategorySearch.value) { item ->
                        RecentCategorySearchItem(item, onComposeEvent)
                    }
                }
            }
        }
    }
}

@Composable
private fun RecentCategorySearchItem(
    categorySearch: RecentCategorySearchEntity,
    onComposeEvent: (BridgeActions, Any?) -> Unit
) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .rippleClickable(color = white) {
                // The chip ripple sends RECENT_CATEGORY_CLICK with the entity. The delete icon
                // below has its own clickable, which handles taps that land on the icon.
                onComposeEvent(CategoryEvent.RECENT_CATEGORY_CLICK, categorySearch)
            }
            .border(1.dp, lightGrey, RoundedCornerShape(100.dp))
            .padding(start = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = categorySearch.categoryName,
            color = mediumGrey,
            style = appTypography.body1.medium().toDp()
        )
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_delete),
            contentDescription = "${categorySearch.categoryName} 삭제",
            modifier = Modifier
                .clickable { onComposeEvent(CategoryEvent.DELETE_CATEGORY, categorySearch) }
                .padding(top = 10.dp, end = 12.dp, bottom = 10.dp)
                .size(12.dp),
            colorFilter = ColorFilter.tint(mediumGrey)
        )
    }
}

@Composable
private fun SubCategory(
    modifier: Modifier = Modifier,
    sub: CategoryModel,
    position: Int,
    isLastItem: Boolean,
    onComposeEvent: (BridgeActions, Any?) -> Unit
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .height(48.dp)
                .rippleClickable(color = white) {
                    onComposeEvent(CategoryEvent.CATEGORY_CLICK, sub)
                }
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 16.dp),
                text = sub.categoryName,
                style = appTypography.body1.bold().toDp()
            )
            // Items in the left column get a vertical divider; the last one is pulled over the row edge
            if (position % 2 == 0) {
                VerticalDivider(
                    modifier = Modifier.thenOnTrue(isLastItem) {
                        weight(1f).offset(x = (-1).dp)
                    },
                    thickness = 1.dp,
                    color = snowGrey
                )
            }
        }
        // Every subcategory gets a bottom divider, including those in the final row.
        HorizontalDivider(thickness = 1.dp, color = snowGrey)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CategoryItem(
    modifier: Modifier = Modifier,
    categoryModel: CategoryModel,
    onComposeEvent: (BridgeActions, Any?) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        MainCategory(categoryModel, onComposeEvent)
        // The divider under the main row is drawn only when there is at least one child.
        if (!categoryModel.children.isNullOrEmpty()) {
            HorizontalDivider(thickness = 1.dp, color = snowGrey)
        }
        // A null children list skips the grid entirely; an empty list produces an empty FlowRow.
        categoryModel.children?.let { children ->
            FlowRow(maxItemsInEachRow = 2) {
                // weight(1f) splits each row of up to two items evenly. An item left alone in the
                // last row gets the whole row width.
                children.forEachIndexed { position, item ->
                    SubCategory(
                        Modifier.weight(1f),
                        sub = item,
                        position = position,
                        isLastItem = position == children.lastIndex,
                        onComposeEvent = onComposeEvent
                    )
                }
            }
        }
    }
}

@Composable
private fun CategoryLeftList(
    modifier: Modifier = Modifier,
    state: LazyListState,
    categories: List<CategoryModel>,
    selectedIndex: () -> Int,
    onComposeEvent: (Int) -> Unit
) {
    LazyColumn(
        modifier = modifier.width(124.dp),
        state = state
    ) {
        // The index reported on click is the same index used by the right list, because both panes
        // are built from categoryData.categories in the same order.
        itemsIndexed(categories) { index, category ->
            Text(
                text = category.categoryName,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onComposeEvent(index) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                fontWeight = if (selectedIndex() == index) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}

@Composable
private fun CategoryRightList(
    modifier: Modifier = Modifier,
    state: LazyListState,
    filterCategories: List<CategoryModel>,
    contentHeight: () -> Int,
    onComposeEvent: (BridgeActions, Any?) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        itemsIndexed(filterCategories) { index, category ->
            CategoryItem(categoryModel = category, onComposeEvent = onComposeEvent)
            // A spacer the height of the visible content area follows the last card, so even the
            // last category can be scrolled to the top. That lets animateScrollToItem reach it and
            // lets firstVisibleItemIndex report it. For example, with 1600px at density 2, the
            // spacer is 800dp.
            if (index == filterCategories.lastIndex) {
                Spacer(
                    modifier = Modifier.height(with(LocalDensity.current) { contentHeight().toDp() })
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CategoryList(
    categoryData: CategoryData,
    typeIndex: Int,
    recentCategorySearch: State<List<RecentCategorySearchEntity>>,
    showRecentCategorySearch: Boolean?,
    onComposeEvent: (BridgeActions, Any?) -> Unit
) {
    // One enterAlways behavior is shared by both ScrollableTopBars. They collapse together as the
    // right list scrolls, and they reappear when it scrolls back.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val coroutineScope = rememberCoroutineScope()
    val lazyListLeftState = rememberLazyListState()
    val lazyListRightState = rememberLazyListState()
    val lazyListQuickMenuState = rememberLazyListState()
    val lazyListRecentState = rememberLazyListState()
    // Written both by left-list taps and by the right-list scroll listener below, so whichever ran
    // last wins.
    var leftListSelectedIndex by remember { mutableStateOf(0) }
    // Height in pixels of the content row, filled in by onGloballyPositioned and converted to dp
    // only for the trailing spacer.
    var contentHeight by remember { mutableStateOf(0) }

    // Keyed on the flag's value: the effect runs at first composition and on each change, and a
    // newer change cancels a reset still in progress.
    LaunchedEffect(key1 = showRecentCategorySearch) {
        if (showRecentCategorySearch == null) return@LaunchedEffect
        delay(100)
        // The right and left lists scroll in turn, then the top bar is fully expanded by zeroing
        // heightOffset. After that, the quick menu and recent rows scroll back as child coroutines
        // of this effect.
        lazyListRightState.scrollToItem(0)
        lazyListLeftState.scrollToItem(0)
        scrollBehavior.state.heightOffset = 0f
        launch { lazyListQuickMenuState.scrollToItem(0) }
        launch { lazyListRecentState.scrollToItem(0) }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                ScrollableTopBar(
                    colors = ScrollableTopBarDefaults.colors(white, white),
                    scrollBehavior = scrollBehavior
                ) {
                    CategoryTypeTab(typeIndex, onComposeEvent)
                }
                // The quick menu row is added only when there are items, so the top area shrinks
                // when it is empty.
                if (categoryData.quickMenuItems.isNotEmpty()) {
                    LazyRow(
                        modifier = Modifier
                            .background(white)
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        state = lazyListQuickMenuState,
                        contentPadding = PaddingValues(horizontal = 8.dp)
                    ) {
                        items(categoryData.quickMenuItems) { item ->
                            HomeQuickMenuItem(item, onComposeEvent)
                        }
                    }
                }
                if (recentCategorySearch.value.isNotEmpty()) {
                    // A second ScrollableTopBar with the same scrollBehavior makes the
                    // recent-search row collapse and expand along with the type tab bar.
                    ScrollableTopBar(
                        colors = ScrollableTopBarDefaults.colors(white, white),
                        scrollBehavior = scrollBehavior
                    ) {
                        RecentCategorySearch(
                            recentCategorySearch = recentCategorySearch,
                            state = lazyListRecentState,
                            onComposeEvent = onComposeEvent
                        )
                    }
                }
            }
        }
    ) { innerPadding ->
        Row(
            modifier = Modifier
                .background(white)
                .padding(innerPadding)
                .onGloballyPositioned { contentHeight = it.size.height }
                .fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The left list has no nestedScroll connection, so only scrolling the right list moves
            // the top bar.
            CategoryLeftList(
                modifier = Modifier,
                state = lazyListLeftState,
                categories = categoryData.categories,
                selectedIndex = { leftListSelectedIndex },
                onComposeEvent = {
                    leftListSelectedIndex = it
                    coroutineScope.launch {
                        // Reads leftListSelectedIndex, which was just set to the tapped index.
                        // While the animation passes through intermediate items, the listener
                        // below keeps updating the selection to each first visible item.
                        lazyListRightState.animateScrollToItem(leftListSelectedIndex)
                    }
                }
            )
            CategoryRightList(
                modifier = Modifier
                    .weight(1f)
                    .nestedScroll(scrollBehavior.nestedScrollConnection),
                state = lazyListRightState,
                filterCategories = categoryData.categories,
                contentHeight = { contentHeight },
                onComposeEvent = onComposeEvent
            )
        }
    }

    // The key is a remembered state object, so this collector starts once and lives as long as
    // CategoryList stays in composition.
    LaunchedEffect(key1 = lazyListRightState) {
        // snapshotFlow emits only when the first visible index actually changes. Right-list
        // indices map one-to-one to left-list indices, so the value can be used as the selection
        // directly.
        snapshotFlow { lazyListRightState.firstVisibleItemIndex }
            .collect { index ->
                leftListSelectedIndex = index
                // The animation is launched separately, so collect is never held up by it. A newer
                // animateScrollToItem on the same state cancels one still running, so the left
                // list follows the latest index.
                coroutineScope.launch {
                    lazyListLeftState.animateScrollToItem(index)
                }
            }
    }
}
