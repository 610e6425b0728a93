/*
 * Collects the keyword flow and the request params LiveData from SearchActivityViewModel and
 * passes them to a stateless SearchBar that turns each user action into a callback. The route maps
 * the back and category taps to string events. Every other action goes to onComposeEvent as a
 * SearchUiEvent and its value: bubble removal, typing, focus and the search key.
 */
package app.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lornera.wadiz.R
import com.lornera.wadiz.view.search.SearchActivityViewModel

/**
 * The search screen's top bar: back, the keyword field, the category filter button, and the
 * chip of the current category or curated tag (bubble). Typing, focus and the keyboard's search
 * key go to the view model's event handlers; back and the category button are string events the
 * search main fragment handles.
 */
@Composable
fun SearchBarRoute(viewModel: SearchActivityViewModel) {
    // The field is controlled by this value, so a keystroke reaches the screen only after
    // onComposeEvent updates the flow it is collected from.
    val keyword by viewModel.getKeywordText().collectAsState()
    // params is null until the LiveData holds a value, which keeps the chip hidden.
    val params by viewModel.requestParams.observeAsState()
    SearchBar(
        keyword = keyword,
        bubble = params?.bubble,
        onBack = { viewModel.postEmptyStringEvent("EVENT_ACTIVITY_FINISH") },
        onCategory = { viewModel.postEmptyStringEvent("EVENT_OPEN_CATEGORY_MODAL") },
        onEvent = viewModel::onComposeEvent,
    )
}

@Composable
private fun SearchBar(
    keyword: String,
    bubble: String?,
    onBack: () -> Unit,
    onCategory: () -> Unit,
    onEvent: (SearchUiEvent, Any?) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // The chip is shown only for a non-empty bubble, and a tap sends REMOVE_BUBBLE with the
        // bubble text; for example, a bubble "gift" calls onEvent(REMOVE_BUBBLE, "gift").
        if (!bubble.isNullOrEmpty()) {
            AssistChip(
                onClick = { onEvent(SearchUiEvent.REMOVE_BUBBLE, bubble) },
                label = { Text(bubble) },
                trailingIcon = { Icon(Icons.Filled.Close, contentDescription = null) },
            )
        }
        // weight(1f) gives the field whatever width the icon buttons and the chip leave. Focus
        // changes are reported with the new isFocused value. The search key sends the keyword as
        // last composed, not text the view model has not yet fed back.
        OutlinedTextField(
            value = keyword,
            onValueChange = { onEvent(SearchUiEvent.TEXT_CHANGES, it) },
            modifier = Modifier
                .weight(1f)
                .onFocusChanged { onEvent(SearchUiEvent.FOCUS_CHANGES, it.isFocused) },
            textStyle = MaterialTheme.typography.bodyMedium,
            placeholder = { Text(stringResource(R.string.home_search_bar_hint), style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onEvent(SearchUiEvent.CLICK_SEARCH, keyword) }),
        )
        // Only this icon carries a content description; the back and close icons have none.
        IconButton(onClick = onCategory) {
            Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.search))
        }
    }
}
