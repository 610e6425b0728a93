/*
 * Shows a horizontally scrolling strip of related search keywords under a label and reports what
 * the user sees and taps. SearchResultScreen collects the view model's related-keyword flow as
 * state and passes the list, with the view model's onComposeEvent as the callback, to
 * SearchResultMainRelatedKeywords. The strip sends one impression event per new non-empty list,
 * and one click event per tapped keyword. An empty list draws nothing.
 */
package app.search

import app.ui.ext.toDp
import app.ui.theme.appTypography
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.lornera.wadiz.R
import app.bridge.BridgeActions
import com.lornera.wadiz.view.search.SearchActivityViewModel
import designsystem.modifier.rippleClickable
import app.ui.theme.ColorPalette

@Composable
fun SearchResultMainRelatedKeywords(
    modifier: Modifier,
    relatedKeywords: List<String>,
    callback: (BridgeActions, Any?) -> Unit,
) {
    val listState = rememberLazyListState()

    // Keyed on the list, so each new list scrolls back to the first keyword and sends one
    // impression. A recomposition with an equal list does not run it again.
    LaunchedEffect(relatedKeywords) {
        listState.scrollToItem(0)

        if (relatedKeywords.isNotEmpty()) {
            callback.invoke(SearchUiEvent.SEND_SEARCH_RELATED_IMPRESSION, null)
        }
    }

    // The return comes after the effect is set up, so an empty list still resets the scroll
    // position but draws nothing and sends no event.
    if (relatedKeywords.isNotEmpty().not()) {
        return
    }

    // 48dp is the 40dp keyword row plus the 8dp divider below it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .pointerInput(Unit) {
                // absorb presses on the section without acting on them
                detectTapGestures(onPress = {})
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.search_result_related_keyword),
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                color = ColorPalette.darkSlate,
                style = appTypography.body1.toDp()
            )

            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(top = 10.dp, bottom = 10.dp, end = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The payload pairs the keyword with its position in relatedKeywords; tapping the
                // third keyword sends index 2.
                itemsIndexed(relatedKeywords) { index, keyword ->
                    Text(
                        text = keyword,
                        modifier = Modifier
                            .rippleClickable {
                                callback.invoke(SearchUiEvent.SEARCH_RELATED_KEYWORD_CLICK, Pair(keyword, index))
                            },
                        color = ColorPalette.mediumGrey,
                        style = appTypography.body1.toDp()
                    )
                }
            }
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 8.dp,
            color = ColorPalette.lightGrey
        )
    }
}

@Composable
fun SearchResultScreen(viewModel: SearchActivityViewModel) {
    // Each new emission recomposes the strip with the new list, which in turn restarts the keyed
    // effect.
    val searchRelatedKeywords by viewModel.relatedKeywordsFlow.collectAsState()
    SearchResultMainRelatedKeywords(
        modifier = Modifier,
        relatedKeywords = searchRelatedKeywords,
        callback = viewModel::onComposeEvent
    )
}
