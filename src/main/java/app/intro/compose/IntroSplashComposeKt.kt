/*
 * Draws the splash as a full-size box filled with the splash's parsed background colour, with one
 * image pinned to the bottom centre. imageFile wins over defaultImageRes. If both are null, only
 * the background is drawn. Coil loads the image asynchronously, so the coloured box is visible
 * before the image arrives.
 */
@file:JvmName("IntroSplashComposeKt")

package app.intro.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.ui.theme.ColorPalette
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.lornera.wadiz.network.dto.intro.Intro

@Composable
fun IntroSplashScreen(introData: Intro) {
    // Any Throwable from Color.parseColor counts as no colour. This matches the status bar fallback
    // in backgroundColorOf, so both show black.
    val color = try {
        Color(android.graphics.Color.parseColor(introData.backgroundColor))
    } catch (e: Throwable) {
        null
    }
    // A colour that cannot be parsed becomes black here.
    val background = color ?: ColorPalette.black

    Box(Modifier
        .fillMaxSize()
        .background(background)) {
        // This when has no else branch, so a splash with neither image source shows only the
        // coloured background.
        when {
            introData.imageFile != null -> {
                val modifier = Modifier.align(Alignment.BottomCenter)
                val url = introData.imageFile

                // The request is rebuilt on each recomposition from the current context, and Coil
                // keeps the painter across recompositions.
                Image(
                    painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current)
                        .data(url)
                        .build()),
                    contentDescription = "intro",
                    modifier = modifier
                )
            }
            // This branch is reached only when imageFile is null.
            introData.defaultImageRes != null -> {
                val modifier = Modifier.align(Alignment.BottomCenter)
                val url = introData.defaultImageRes

                Image(
                    painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current)
                        .data(url)
                        .build()),
                    contentDescription = "intro",
                    modifier = modifier
                )
            }
        }
    }
}
