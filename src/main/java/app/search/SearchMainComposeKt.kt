/*
 * Builds the search home screen in Jetpack Compose from a list of search cards, turning each card
 * into zero or more rows of a single LazyColumn. SearchMainScreen collects the view model's card
 * and history flows and hands them to SearchMainView, which dispatches on card type to
 * LazyListScope extensions. The composables those extensions emit report taps back through one
 * shared (BridgeActions, payload) callback that ends in the view model. SearchMainView also owns
 * the single expanded-category code shared by all category rows, and scrolls a newly expanded row
 * toward the top. History keywords travel as a lambda, so the history state is read only where the
 * recent list draws it.
 */
package app.search

import app.ui.theme.regular
import app.ui.theme.bold
import app.ui.theme.appTypography
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.ui.ext.toDp
import app.ui.theme.ColorPalette
import com.lornera.wadiz.R
import app.bridge.BridgeActions
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.model.category.CategoryModel
import com.lornera.wadiz.model.search.BaseSearchCard
import com.lornera.wadiz.model.search.SearchHomeCategoryCard
import com.lornera.wadiz.model.search.SearchHomePopularCard
import com.lornera.wadiz.model.search.SearchHomeRecentCard
import com.lornera.wadiz.model.search.SearchHomeRecommendTagCard
import com.lornera.wadiz.model.search.SearchKeywordModel
import com.lornera.wadiz.model.search.UnknownType
import com.lornera.wadiz.view.category.searchCategory
import com.lornera.wadiz.view.search.SearchActivityViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Search home screen content.
 * Renders one section per [BaseSearchCard] in a lazy column and forwards
 * user actions through [onClick].
 */
@Composable
fun SearchMainView(
    list: List<BaseSearchCard>,
    historyKeyword: () -> List<SearchKeywordModel>,
    onClick: (BridgeActions, Any?) -> Unit
) {
    // The scope is tied to this composable, so a pending delayed scroll is cancelled when the view
    // leaves the composition.
    val coroutine = rememberCoroutineScope()
    // Shared with the delayed scroll below, which reads the visible item layout from it and
    // animates it.
    val state = rememberLazyListState()
    // Holds the categoryCode of the one expanded main category, or null when all are collapsed;
    // kept here so every category row reads the same value, and lost on configuration change
    // because it is only remembered.
    val expandedMainCategory = remember { mutableStateOf<String?>(null) }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = state
    ) {
        // Each card adds zero or more lazy items in list order; no keys are given, so items are
        // identified by position. Card types with no branch, including UnknownType, add nothing.
        list.forEach { card ->
            when (card) {
                is SearchHomeCategoryCard -> {
                    searchHomeCategoryCard(
                        model = card,
                        expandedMainCategory = { expandedMainCategory.value },
                        onMainCategoryClick = { category ->
                            if (category.categoryCode == expandedMainCategory.value) {
                                expandedMainCategory.value = null
                            } else {
                                expandedMainCategory.value = category.categoryCode
                                // After a short delay, scroll the expanded category's row to the top.
                                coroutine.launch {
                                    // The wait lets the expanded rows be laid out before the
                                    // target offset is measured.
                                    delay(500)
                                    // Only visible items are searched, so if the target row is off
                                    // screen after the delay no scroll happens. Example: with
                                    // card.index 3 and category.ordinal 2 the target is lazy item
                                    // 6, and scrolling by its offset from the list start brings it
                                    // to the top.
                                    state.layoutInfo.visibleItemsInfo.find {
                                        it.index == (category.ordinal + card.index + 1)
                                    }?.let { info ->
                                        state.animateScrollBy(
                                            info.offset.toFloat(),
                                            animationSpec = tween(
                                                300,
                                                delayMillis = 50
                                            )
                                        )
                                    }
                                }
                            }
                        },
                        onClick = onClick
                    )
                }

                is SearchHomePopularCard ->
                    searchHomePopularCard(model = card, onClick = onClick)

                is SearchHomeRecentCard ->
                    searchHomeRecentCard(
                        model = card,
                        historyKeyword = historyKeyword,
                        onClick = onClick
                    )

                is SearchHomeRecommendTagCard ->
                    searchHomeRecommendTagCard(model = card, onClick = onClick)

                is UnknownType -> Unit
            }
        }
    }
}

/**
 * Collects the view model's card list and history keywords as Compose state and binds every UI
 * event to onComposeEvent. A new card list recomposes SearchMainView, while the history state is
 * read only inside the lambda, so history changes recompose the place where that lambda is
 * invoked.
 */
@Composable
fun SearchMainScreen(
    viewModel: SearchActivityViewModel
) {
    val list = viewModel.searchCardsFlow.collectAsState()
    val historyKeyword = viewModel.keywords2.collectAsState()

    SearchMainView(
        list = list.value,
        historyKeyword = { historyKeyword.value },
        onClick = viewModel::onComposeEvent
    )
}

/** Generic header label for search sections. */
@Composable
fun SearchMainTitle(
    modifier: Modifier,
    title: String,
    actionText: String? = null,
    actionEvent: BridgeActions? = null,
    onAction: ((BridgeActions, Any?) -> Unit)? = null
) {
    // SpaceBetween pushes the title to the left and the optional action to the right; the bottom
    // padding separates the title from its section content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = ColorPalette.darkSlate,
            style = appTypography.body1.bold().toDp()
        )
        // With no actionText only the title is drawn.
        if (actionText != null) {
            Text(
                text = actionText,
                modifier = Modifier.rippleClickable(color = ColorPalette.darkSlate) {
                    // The action fires only when both actionEvent and onAction are given;
                    // otherwise the text still shows a ripple but does nothing. The callback
                    // always receives null as its payload.
                    if (actionEvent != null) {
                        onAction?.invoke(actionEvent, null)
                    }
                },
                color = ColorPalette.slateGrey,
                style = appTypography.body1.regular().toDp()
            )
        }
    }
}

/**
 * Emits one title item, then whatever searchCategory adds for each category, passing along the
 * list size and the shared expanded-code reader. onClick takes a CategoryModel, and
 * SearchMainView's handler with an Any? payload fits here because function parameters accept wider
 * types.
 */
internal fun LazyListScope.searchHomeCategoryCard(
    model: SearchHomeCategoryCard,
    expandedMainCategory: () -> String?,
    onMainCategoryClick: (CategoryModel) -> Unit,
    onClick: (BridgeActions, CategoryModel) -> Unit
) {
    item {
        SearchMainTitle(modifier = Modifier.fillMaxWidth(), title = model.cardName)
    }

    model.categoryModelList.forEach { category ->
        searchCategory(
            category = category,
            expandedMainCategory = expandedMainCategory,
            categoryCount = model.categoryModelList.size,
            onMainCategoryClick = onMainCategoryClick,
            onClick = onClick
        )
    }
}

/**
 * Adds nothing, not even a title, when keywords is null or empty, so the whole section disappears.
 */
fun LazyListScope.searchHomePopularCard(
    model: SearchHomePopularCard,
    onClick: (BridgeActions, SearchHomePopularCard.SearchKeyword) -> Unit
) {
    if (!model.keywords.isNullOrEmpty()) {
        item {
            SearchHomePopularList(model = model, onClick = onClick)
        }
    }
}

/**
 * Always adds one item, even with no history; the item's content hides itself, which leaves an
 * empty item in the column.
 */
fun LazyListScope.searchHomeRecentCard(
    model: SearchHomeRecentCard,
    historyKeyword: () -> List<SearchKeywordModel>,
    onClick: (BridgeActions, Any?) -> Unit
) {
    item {
        SearchHomeRecentList(
            model = model,
            historyKeyword = historyKeyword,
            onClick = onClick
        )
    }
}

/**
 * As with the popular card, a null or empty option list leaves the section out entirely.
 */
fun LazyListScope.searchHomeRecommendTagCard(
    model: SearchHomeRecommendTagCard,
    onClick: (BridgeActions, SearchHomeRecommendTagCard.SearchOption) -> Unit
) {
    if (!model.searchOptions.isNullOrEmpty()) {
        item {
            SearchHomeRecommendTagList(model = model, onClick = onClick)
        }
    }
}
@Composable
fun SearchHomePopularList(
    model: SearchHomePopularCard,
    onClick: (BridgeActions, SearchHomePopularCard.SearchKeyword) -> Unit
) {
    SearchMainTitle(modifier = Modifier.fillMaxWidth(), title = model.cardName)

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // A null list falls back to an empty row; calls that come through searchHomePopularCard
        // never pass one.
        val keywords = model.keywords ?: emptyList()
        items(keywords.size) { index ->
            val keyword = keywords[index]
            SearchHomePopularItem(
                model = keyword,
                onClick = onClick
            )
        }
    }
}

@Composable
fun SearchHomePopularItem(
    model: SearchHomePopularCard.SearchKeyword,
    onClick: (BridgeActions, SearchHomePopularCard.SearchKeyword) -> Unit
) {
    // The whole row is one tap target that sends POPULAR_CLICK with the keyword model; the
    // position number is drawn before the keyword.
    Row(
        modifier = Modifier.rippleClickable(color = ColorPalette.darkSlate) {
            onClick(SearchUiEvent.POPULAR_CLICK, model)
        },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "${model.position}",
            color = ColorPalette.turquoise,
            style = appTypography.caption1.bold().toDp()
        )
        Text(
            text = model.keyword,
            color = ColorPalette.slateGrey,
            style = appTypography.body1.regular().toDp()
        )
    }
}

@Composable
fun SearchHomeRecentList(
    model: SearchHomeRecentCard,
    historyKeyword: () -> List<SearchKeywordModel>,
    onClick: (BridgeActions, Any?) -> Unit
) {
    // derivedStateOf re-reads the history through the lambda and recomposes this list only when
    // its emptiness flips, not on every history change. With an empty history neither the title
    // nor the row is drawn.
    val visible = remember { derivedStateOf { historyKeyword().isNotEmpty() } }
    if (visible.value) {
        // The action label sends REMOVE_ALL_HISTORY_CLICK with a null payload through
        // SearchMainTitle.
        SearchMainTitle(
            modifier = Modifier.fillMaxWidth(),
            title = model.cardName,
            actionText = "전체 삭제",
            actionEvent = SearchUiEvent.REMOVE_ALL_HISTORY_CLICK,
            onAction = onClick
        )

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Reads the history again inside the row so its items follow the latest list.
            val items = historyKeyword()
            items(items.size) { index ->
                val item = items[index]
                SearchHomeRecentItem(
                    model = item,
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
fun SearchHomeRecentItem(
    model: SearchKeywordModel,
    onClick: (BridgeActions, Any?) -> Unit
) {
    // Modifier order matters here: clip comes first so the ripple stays inside the 20dp rounded
    // shape, and the border is drawn on the same shape. Only start padding is set because the
    // close icon supplies its own end padding.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .rippleClickable(color = ColorPalette.darkSlate) { onClick(SearchUiEvent.HISTORY_CLICK, model) }
            .border(1.dp, ColorPalette.lightGrey, RoundedCornerShape(20.dp))
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = model.keyword,
            color = ColorPalette.slateGrey,
            style = appTypography.body1.regular().toDp()
        )
        // clickable is applied before padding, so the tap area is the 16dp icon plus its padding:
        // 32dp wide (0 + 16 + 16) by 36dp high (10 + 16 + 10). As the inner clickable it takes
        // taps on the icon, so those send REMOVE_HISTORY_CLICK instead of the row's HISTORY_CLICK.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ico_closebutton_44),
            contentDescription = "${model.keyword} 키워드 삭제",
            modifier = Modifier
                .clickable { onClick(SearchUiEvent.REMOVE_HISTORY_CLICK, model) }
                .padding(start = 0.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
                .size(16.dp)
        )
    }
}

@Composable
fun SearchHomeRecommendTagList(
    model: SearchHomeRecommendTagCard,
    onClick: (BridgeActions, SearchHomeRecommendTagCard.SearchOption) -> Unit
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, bottom = 32.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null option list yields an empty row.
        val options = model.searchOptions ?: emptyList()
        items(options.size) { index ->
            val searchOption = options[index]
            SearchHomeRecommendTagItem(
                model = searchOption,
                onClick = onClick
            )
        }
    }
}

@Composable
fun SearchHomeRecommendTagItem(
    model: SearchHomeRecommendTagCard.SearchOption,
    onClick: (BridgeActions, SearchHomeRecommendTagCard.SearchOption) -> Unit
) {
    // The displayed title comes from truncateTitle, while the tap passes the whole option model
    // with RECOMMENDATION_CLICK.
    SearchHomeRecommendTagItemView(
        title = model.truncateTitle(),
        emoji = model.emoji
    ) { onClick(SearchUiEvent.RECOMMENDATION_CLICK, model) }
}

@Composable
fun SearchHomeRecommendTagItemView(
    title: String,
    emoji: String,
    onClick: () -> Unit
) {
    // The same clip-then-ripple order keeps the ripple inside the rounded chip, and the background
    // is painted before the padding so the padding is part of the chip. Top alignment keeps the
    // emoji level with the first line if the title grows taller.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .rippleClickable(color = ColorPalette.darkSlate, onClick = onClick)
            .background(ColorPalette.snowGrey, RoundedCornerShape(20.dp))
            .padding(
                start = 12.dp,
                top = 10.dp,
                end = 12.dp,
                bottom = 10.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = emoji,
            color = ColorPalette.turquoise,
            style = appTypography.body1.regular().toDp()
        )
        Text(
            text = title,
            color = ColorPalette.slateGrey,
            style = appTypography.body1.regular().toDp()
        )
    }
}
