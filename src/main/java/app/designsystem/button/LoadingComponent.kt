package app.designsystem.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

/** The design system's loading state: a spinner in the middle of the given area. */
@Composable
fun LoadingComponent(modifier: Modifier = Modifier) {
    Box(modifier = modifier.padding(vertical = 24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = ColorPalette.turquoise)
    }
}
