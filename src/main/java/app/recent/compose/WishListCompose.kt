/*
 * Renders the wish list tab: a login prompt, a loading indicator, an error view, an empty state
 * with popular keyword tags, and a row of filter tabs. WishListScreen and WishListFilterScreen
 * each read login state and apiState from WishListViewModel and choose one of these views. User
 * actions go back to the view model, either through onComposeEvent with a MyActivitiesMainEvent
 * and an optional keyword, or through selectFilter with the tapped label. The filter label strings
 * work both as display text and as selection values, so the view model and these composables must
 * use the same spellings.
 */
package app.recent.compose

import app.ui.theme.bold
import app.ui.theme.appTypography
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.button.ButtonComponent
import app.designsystem.button.LoadingComponent
import app.designsystem.button.TabItemComponent
import button.ButtonDefaults
import app.error.ServerErrorComponent as ErrorComponent
import app.ui.ext.toDp
import app.ui.theme.ColorPalette
import app.search.SearchHomeRecommendTagItemView
import com.lornera.wadiz.R
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource
import com.lornera.wadiz.model.search.SearchKeywordModel
import com.lornera.wadiz.view.recent.WishListViewModel
import tabitem.TabItem

/**
 * Centers two texts above a large solid mint button. Tapping the button only forwards to onClick;
 * this view holds no state of its own.
 */
@Composable
fun LoginNeedView(
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.BA0412),
                style = (appTypography.title5.bold().toDp()),
                color = ColorPalette.darkSlate,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.BA0413),
                style = (appTypography.body1.toDp()),
                color = ColorPalette.mediumGrey
            )
            Spacer(modifier = Modifier.height(24.dp))
            ButtonComponent(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.LO1004),
                style = ButtonDefaults.defaultButton.asLarge().asMint()
                    .asSolid(),
                onClick = onClick
            )
        }
    }
}

@Composable
fun WishListFilterScreen(viewModel: WishListViewModel) {
    // "전체" is the value used until the flow emits. It equals the first label in
    // WishListFilterView, so that tab shows as selected on first composition.
    val selectedFilter by viewModel.selectedFilterFlow.collectAsState("전체")
    val isLoggedIn by viewModel.isLoginFlow.collectAsState()
    val apiState by viewModel.apiState.collectAsState()
    if (isLoggedIn) {
        // While loading, the filter bar is shown unless the initial data is already known to be
        // empty.
        if (apiState.isLoaded == false && apiState.isInitDataEmpty == false) {
            WishListFilterView(selectedFilter, viewModel::selectFilter)
        } else if (apiState.isLoaded == true) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // && binds tighter than ||, so this means: the initial data is not empty, or it is
                // empty and a filter other than "전체" is selected. In the second case the bar stays
                // visible, which lets the user get back to "전체" after a filter returns nothing.
                if (apiState.isInitDataEmpty == false || apiState.isInitDataEmpty == true && selectedFilter != "전체") {
                    WishListFilterView(selectedFilter, viewModel::selectFilter)
                }
            }
        }
    }
}

@Composable
fun WishListFilterView(
    selectedOption: String?,
    onClick: ((String) -> Unit)?
) {
    // The tapped label itself is passed to onClick and later compared with selectedOption.
    // Selection therefore depends on an exact string match with these literals.
    val list = listOf("전체", "오픈예정", "펀딩+", "스토어")
    // 대표 필터 전체 / 오픈예정 / 펀딩+ / 스토어
    CheckboxGroup(
        list = list,
        selected = selectedOption,
        onClick = onClick)
}

/**
 * Chooses loading, login prompt, error or empty-with-ranking from the view model state. Every user
 * action is sent through onComposeEvent.
 */
@Composable
fun WishListScreen(viewModel: WishListViewModel) {
    val isLoggedIn by viewModel.isLoginFlow.collectAsState()
    val apiState by viewModel.apiState.collectAsState()
    val popularKeywords by viewModel.popularKeywords.collectAsState()
    val onEvent = viewModel::onComposeEvent
    // Only isLoaded == false shows the loader. Any other value falls through to the content
    // column.
    if (apiState.isLoaded == false) {
        LoadingComponent(
            modifier = Modifier.fillMaxWidth()
        )
    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (isLoggedIn) {
                // 에러 처리
                if (apiState.isError == true) {
                    // The error check comes before the empty-data check, so an error hides the
                    // ranking view even when the initial data is empty.
                    ErrorComponent(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth(),
                        onEvent
                    )
                } else if (apiState.isLoaded == true) {
                    // Only the empty-initial-data case draws anything here. When data is loaded
                    // and present, this column stays empty.
                    if (apiState.isInitDataEmpty == true) {
                        // Tapping a ranked keyword sends EVENT_CLICK_RANK with that keyword string
                        // as the payload.
                        ListEmptyWithRankingView(popularKeywords) { keyword ->
                            onEvent(
                                MyActivitiesMainEvent.EVENT_CLICK_RANK,
                                keyword
                            )
                        }
                    }
                }
            } else {
                LoginNeedView {
                    // The login event carries no payload, so it is sent with null.
                    onEvent(MyActivitiesMainEvent.EVENT_MOVE_LOGIN, null)
                }
            }

        }
    }
}

/**
 * Opting in to ExperimentalLayoutApi is required to use FlowRow.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun ListEmptyWithRankingView(ranking: List<SearchKeywordModel>, onClick: (String) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.BA0882),
                style = (appTypography.title5.bold().toDp()),
                color = ColorPalette.darkSlate,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.BA0881),
                style = (appTypography.body1.toDp()),
                color = ColorPalette.mediumGrey
            )
            Spacer(modifier = Modifier.height(24.dp))

            // Wraps the keyword tags onto as many lines as needed. Each line is centered, with 8dp
            // between tags and 16dp between lines. An empty ranking leaves only the two texts and
            // the spacers.
            FlowRow(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(16.dp)

            ) {
                ranking.forEach { searchedKeyword ->
                    SearchHomeRecommendTagItemView(searchedKeyword.keyword, "#") {
                        // The callback receives the keyword text, not the SearchKeywordModel, so
                        // the caller cannot tell apart models that share the same keyword.
                        onClick(searchedKeyword.keyword)
                    }
                }
            }
        }
    }
}

/**
 * Draws the given labels as small rectangular tabs in one padded row. Selection is computed from
 * the selected string alone, not tracked here.
 */
@Composable
fun CheckboxGroup(
    modifier: Modifier = Modifier,
    list: List<String>,
    selected: String?,
    onClick: ((String) -> Unit)?
) {
    Row(
        modifier = modifier.padding(start = 16.dp, top = 16.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // One tab is drawn per label. A tab is selected when its label equals selected, so a null
        // selection marks no tab and duplicate labels would both appear selected.
        list.forEach { item ->
            val isChecked = selected == item
            TabItemComponent(
                tabItem = TabItem().withRectangleType().withSmallSize(),
                selected = isChecked,
                title = item,
                onClick = onClick
            )
        }
    }
}
