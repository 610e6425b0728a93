/*
 * Renders the category picker sheet in Compose and sends its taps back to a view model.
 * CategoryModalScreen collects the view model's state and hands each snapshot to CategoryModal,
 * which always draws the header and then picks a body by CategoryViewState subtype. Every action
 * travels as a BridgeActions value plus an optional payload into viewModel.onComposeEvent.
 * CategoryModalList keeps the expanded group's code in local state and drives the LazyListState
 * for both the first positioning and the scroll after a group opens.
 */
package com.lornera.wadiz.view.category

import app.ui.theme.appTypography

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.lornera.wadiz.R
import app.bridge.BridgeActions
import com.lornera.wadiz.model.category.CategoryModel
import emptyview.EmptyView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.error.ServerErrorComponent
import app.ui.theme.ColorPalette
import app.ui.ext.toDp
import app.ext.dpToPx

/**
 * Any new state from the view model recomposes the sheet, which sits in a white surface with 16 dp
 * rounded top corners and a nested scroll connection so the inner list can take part in nested
 * scrolling with a hosting View.
 */
@Composable
fun CategoryModalScreen(viewModel: CategoryModalViewModel) {
    val uiState = viewModel.state.collectAsState()
    Surface(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        color = ColorPalette.white,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    ) {
        CategoryModal(
            uiState = uiState.value,
            onClick = viewModel::onComposeEvent
        )
    }
}

@Composable
fun CategoryModal(uiState: CategoryViewState, onClick: (BridgeActions, Any?) -> Unit) {
    // Height is capped at 95% of the available space, so an 800 dp container gives at most 760 dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.95f),
        verticalArrangement = Arrangement.Top
    ) {
        CategoryModalHeader(onClick)
        when (uiState) {
            is CategoryViewState.DataLoaded -> {
                CategoryModalList(uiState.categoryList, uiState.selectedCategoryModel, onClick)
            }

            is CategoryViewState.Loading -> {
                ServerErrorComponent(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxSize(),
                    onClick = onClick
                )

            }

            is CategoryViewState.Empty -> {
                EmptyView(
                    modifier = Modifier
                        .fillMaxSize()
                )
            }
        }
    }
}

@Composable
fun CategoryModalHeader(onClick: (BridgeActions, Any?) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 18.dp, start = 24.dp, end = 16.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.category_view_header_title),
            modifier = Modifier.weight(1f),
            color = ColorPalette.darkSlate,
            style = appTypography.title5.toDp()
        )
        // Because clickable comes before padding(8.dp) and size(24.dp), the tap area is 24 + 2 × 8
        // = 40 dp square while the icon stays 24 dp.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_small_24),
            modifier = Modifier
                .clickable {
                    onClick(
                        CategoryModalEvent.MODAL_CLOSE_CLICK,
                        null
                    )
                }
                .padding(8.dp)
                .size(24.dp),
            contentDescription = stringResource(id = R.string.guide_modal_content_desc_button_close_modal)
        )
    }
}

/**
 * At most one group is expanded at a time; model, when given, marks the preselected sub-category
 * and sets the starting scroll position.
 */
@Composable
fun CategoryModalList(
    list: List<CategoryModel>,
    model: CategoryModel? = null,
    onClick: (BridgeActions, CategoryModel) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Row and header heights are turned into pixels here because scrollToItem takes its offset in
    // pixels.
    val subCategoryItemHeight = 44.dpToPx(LocalContext.current)
    val headerHeight = 48.dpToPx(LocalContext.current)
    // Having no key, this is seeded from model only on the first composition; a later model change
    // does not reset the expanded group.
    val selectedCode = remember {
        mutableStateOf(model?.parentCategoryCode)
    }
    // Runs again whenever model changes; a null model leaves the scroll position alone.
    LaunchedEffect(key1 = model) {
        model?.let {
            // Scroll so that the selected sub-category sits in the middle of the viewport
            val offset = headerHeight + ((it.ordinal + 1) * subCategoryItemHeight)
            // With 96 px header, 88 px rows, ordinal 2 and a 600 px viewport, offset = 96 + 3 × 88
            // = 360, so this calls scrollToItem(parentOrdinal, 360 − 300 = 60).
            listState.scrollToItem(it.parentOrdinal, offset - listState.layoutInfo.viewportSize.height/2)
        }
    }
    LazyColumn(
        state = listState,
    ) {
        list.forEach {
            // The selected code is passed as a lambda, so each call reads the current state rather
            // than a captured value.
            searchCategory(
                item = it,
                selectedCategoryCode = { selectedCode.value },
                sdkModel = model,
                listSize = list.size,
                onGroupClick = {
                    if (it.categoryCode != selectedCode.value) {
                        // Opening another group replaces the stored code, which closes the
                        // previously open one.
                        selectedCode.value = it.categoryCode
                        coroutineScope.launch {
                            // After 500 ms, if no visible item has the group's ordinal as index
                            // nothing scrolls; otherwise the list animates by that item's offset
                            // over 300 ms after a 50 ms delay.
                            delay(500)
                            // Bring the opened group to the top of the list if it is visible
                            listState.layoutInfo.visibleItemsInfo.find { visibleItem ->
                                visibleItem.index == it.ordinal
                            }?.let { visibleItem ->
                                listState.animateScrollBy(visibleItem.offset.toFloat(), tween(300, 50, FastOutSlowInEasing))
                            }
                        }
                    } else {
                        // Tapping the open group again collapses it, leaving no group expanded.
                        selectedCode.value = null
                    }
                },
                onClick = onClick
            )
        }
    }
}
