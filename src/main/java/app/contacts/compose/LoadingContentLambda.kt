/*
 * Draws the loading spinner drawable tinted turquoise. It is an AnimatedVisibilityScope extension,
 * so it can only be called inside animated content.
 */
package app.contacts.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.ui.theme.ColorPalette
import com.lornera.wadiz.R

object LoadingContentLambda {
    @Composable
    fun AnimatedVisibilityScope.renderContent() {
        // The tint filter replaces the drawable's own colours and keeps its transparency.
        Image(
            painter = painterResource(id = R.drawable.loading_spinner),
            contentDescription = "",
            colorFilter = ColorFilter.tint(ColorPalette.turquoise)
        )
    }
}
