/*
 * Lays out the empty state as a full-screen column, with the message and close button grouped in
 * its vertical middle. The only interaction is the button, which hands DISMISS with no data to the
 * caller's action callback.
 */
package app.contacts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.button.ButtonComponent
import app.ui.theme.ColorPalette
import app.ui.theme.appTypography
import button.Button
import button.ButtonVariant
import com.lornera.wadiz.R

/**
 * The multi-follow screen when the finished load found no contact to follow: a message and a
 * close button (DISMISS).
 */
@Composable
fun ContactsMultiFollowEmpty(action: (action: MultiFollowAction, data: Any?) -> Unit) {
    // spacedBy with CenterVertically puts 24dp between the two children and centres the pair on
    // screen, instead of pinning them to the top.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.contacts_multi_follow_empty),
            style = appTypography.body1,
            color = ColorPalette.white,
            textAlign = TextAlign.Center,
        )
        // Fills the padded column, so it sits 16dp from each screen edge; the data argument is
        // null because DISMISS carries nothing.
        ButtonComponent(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.close),
            style = Button(variant = ButtonVariant.Solid),
            onClick = { action(MultiFollowAction.DISMISS, null) }
        )
    }
}
