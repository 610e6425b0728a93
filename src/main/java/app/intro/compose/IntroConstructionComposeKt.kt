/*
 * Shows a white, centred under-construction page: an illustration, a fixed title from resources
 * and the caller's message below it.
 */
@file:JvmName("IntroConstructionComposeKt")

package app.intro.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.ext.toDp
import app.ui.theme.ColorPalette
import app.ui.theme.appTypography
import app.ui.theme.bold
import app.ui.theme.regular
import com.lornera.wadiz.R

@Composable
fun IntroConstructionScreen(message: String) {
    // Padding comes after background, so the white fills the whole screen and only the content is
    // inset 24dp from each side.
    val modifier = Modifier
        .fillMaxSize()
        .background(ColorPalette.white)
        .padding(horizontal = 24.dp)

    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed contentDescription string is what accessibility services read out for the
        // illustration.
        Image(
            painter = painterResource(R.drawable.under_construction),
            contentDescription = "under_construction"
        )

        // The spacers set the gaps between the three items: 40dp under the image and 22dp under
        // the title.
        Spacer(Modifier.height(40.dp))
        Text(
            stringResource(R.string.intro_construction_title),
            color = ColorPalette.darkSlate,
            style = appTypography.title5.bold().toDp()
        )

        Spacer(Modifier.height(22.dp))
        // The message is shown exactly as given; an empty string leaves just the gap under the
        // title.
        Text(
            message,
            color = ColorPalette.darkSlate,
            style = appTypography.body1.regular().toDp()
        )
    }
}
