/*
 * Draws the loading screen from two view model flows collected as Compose state. progress is shown
 * in the waiting text, and a null progressFlow value means the linked-user count is not known yet.
 * Each new emission recomposes the screen, and the close button reports DISMISS back through
 * onComposeEvent.
 */
package app.contacts.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import app.ui.theme.appTypography
import com.lornera.wadiz.view.contacts.loading.ContactSyncLoadingViewModel

/**
 * The contact-sync loading screen: the spinner while contacts are sent, the number of linked users
 * once the view model has it, and a close button that sends [ContactSyncAction.DISMISS].
 */
@Composable
fun RouteContactLoading(viewModel: ContactSyncLoadingViewModel) {
    val progress by viewModel.progress.collectAsState()
    // Stays null until the count arrives; both the spinner and the text below switch on this
    // value.
    val linkedCount by viewModel.progressFlow.collectAsState()

    Box(modifier = Modifier.fillMaxSize().background(ColorPalette.white)) {
        TextButton(
            onClick = { viewModel.onComposeEvent(ContactSyncAction.DISMISS, null) },
            modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)
        ) {
            // A fixed label, not a string resource.
            Text(text = "닫기", color = ColorPalette.slateGrey)
        }
        Column(
            modifier = Modifier.align(Alignment.Center).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The shared loading content shows while the count is null and animates out once it
            // arrives.
            AnimatedVisibility(visible = linkedCount == null, content = LoadingComposables.contentLambda)
            // With a count, the text reports how many friends were found; without one, it says
            // contacts are being linked and appends the current progress value.
            Text(
                text = linkedCount?.let { "연락처로 친구 ${it}명을 찾았어요" } ?: "연락처를 연결하는 중이에요 ($progress)",
                color = ColorPalette.darkSlate,
                style = appTypography.body1
            )
        }
    }
}
