/*
 * Shows HTML-formatted text in Compose by hosting a plain TextView, parsing the string into
 * spanned text with legacy HTML rules.
 */
package app.compose.floating

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    htmlText: String,
    updateCallback: (TextView) -> Unit
) {

    val spannedText = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // The callback runs after the text is set, so any view settings it applies come after the new
    // text.
    AndroidView(
        modifier = modifier,
        factory = { context -> TextView(context) },
        update = { textView ->
            textView.text = spannedText
            updateCallback.invoke(textView)
        }
    )
}
