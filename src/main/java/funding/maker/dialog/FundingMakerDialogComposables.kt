/*
 * Holds a shared composable lambda that draws one full-width line of text in turquoise with the
 * title6 typography converted through toDp, so callers only pass the string.
 */
package funding.maker.dialog

import app.ui.theme.appTypography

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import app.ui.ext.toDp
import app.ui.theme.ColorPalette

object FundingMakerDialogComposables {
    val textComposable = @Composable { text: String ->
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = text,
            color = ColorPalette.turquoise,
            style = appTypography.title6.toDp()
        )
    }
}
