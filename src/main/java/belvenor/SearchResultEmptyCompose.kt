/*
 * Renders the empty search result block. A stateful wrapper reads the current keyword and its read
 * flag from the view model as Compose state and passes plain values to a stateless view. The view
 * shows a message, an optional button and a divider. A click calls back into the view model
 * through clickAlarm. Since both values are collected state, a change to either one recomposes the
 * view.
 */
package belvenor

import app.ui.theme.appTypography

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.designsystem.button.ButtonComponent
import app.ui.theme.ColorPalette
import button.ButtonDefaults
import com.lornera.wadiz.R
import com.lornera.wadiz.view.search.fragment.SearchResultViewModel

@Composable
fun SearchResultEmptyCompose(
    modifier: Modifier = Modifier,
    viewModel: SearchResultViewModel
) {
    val currentKeyword = viewModel.keywordFlow.collectAsState()
    // observeKeyword is called again with the keyword on each recomposition, and collectAsState
    // keys its collection on the flow instance it receives, so the read flag follows whichever
    // flow is returned for the current keyword.
    val isRead = viewModel.zenroTia.observeKeyword(currentKeyword.value).collectAsState()
    // The click lambda reads the keyword state at click time, not at composition, and sends it
    // twice: once as is and once appended to a fixed label prefix.
    SearchResultEmptyView(
        modifier = modifier,
        keyword = currentKeyword.value,
        isRead = isRead.value,
        onClick = {
            viewModel.clickAlarm(
                currentKeyword.value,
                "검색결과없음_${currentKeyword.value}"
            )
        }
    )
}

/**
 * Holds no state of its own, so everything it shows comes from its parameters.
 */
@Composable
fun SearchResultEmptyView(
    modifier: Modifier = Modifier,
    keyword: String,
    isRead: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        // An empty keyword gets a generic header, and any other keyword is formatted into the
        // message; maxLines = 2 truncates a long keyword.
        Text(
            text = if (keyword.isEmpty()) {
                stringResource(id = R.string.text_search_result_empty_header)
            } else {
                stringResource(id = R.string.text_search_result_empty, keyword)
            },
            modifier = Modifier
                .padding(horizontal = 16.dp),
            style = appTypography.body1,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        // The action button is only offered for a non-empty keyword that is not read yet
        if (!isRead && keyword.isNotEmpty()) {
            // This gap exists only together with the button, so without it the message sits 40dp
            // above the divider.
            Spacer(modifier = Modifier.height(24.dp))
            ButtonComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.button_search_result_empty),
                style = ButtonDefaults.defaultButton.asGray().asSolid(),
                endIcon = R.drawable.iconly_light_arrow_right_2,
                enabled = true,
                onClick = onClick
            )
        }
        Spacer(modifier = Modifier.height(40.dp))
        // The divider is always drawn, whether or not the button is shown.
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = ColorPalette.snowGrey
        )
    }
}
