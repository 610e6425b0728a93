package emptyview

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Keeps the space of a list that has nothing to show yet.
 */
@Composable
fun EmptyView(modifier: Modifier = Modifier) {
    Box(modifier = modifier)
}
