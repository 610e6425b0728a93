/*
 * Renders the intro flow by collecting the view model's status and splash data as Compose state,
 * then choosing one of four screens from that status. The status also picks a background colour.
 * That colour goes to the status bar on every recomposition and, once finished, to the root box;
 * until then the root stays black. Callbacks handed to the child screens call back into the view
 * model through small private helpers.
 */
@file:JvmName("IntroComposeKt")

package app.intro.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.network.dto.intro.Intro
import com.lornera.wadiz.view.intro.IntroViewModel

@Composable
fun IntroScreen(viewModel: IntroViewModel, changeStatusBarColor: (Int) -> Unit) {
    // Reading the collected State makes each new status trigger recomposition, so the screen, the
    // root background and the status bar colour change together.
    val uiState = readUiState(viewModel.uiState.collectAsState())
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val introSplash = readIntroSplash(viewModel.introSplash.collectAsState())

    val backgroundColor = backgroundColorOf(uiState, introSplash)
    // This runs in the composition body, so it fires on every recomposition, not only when the
    // colour changes.
    changeStatusBarColor(backgroundColor.toArgb())

    val modifier = Modifier
        .fillMaxSize()
        .background(if (uiState !is Status.Finished) ColorPalette.black else backgroundColor)

    Box(modifier) {
        // Wide screens get a fixed-width centered column instead of the full screen
        Box(
            (if (screenWidthDp >= 480) Modifier.width(400.dp).fillMaxHeight() else Modifier.fillMaxSize())
                .align(Alignment.Center)
        ) {
            when (uiState) {
                is Status.Loading -> {
                    WadizFullLoadingScreen({ onTutorialStart(viewModel) })
                }
                is Status.Idle -> {
                    IntroOnboardingScreen(
                        { traceEvent(viewModel, it) },
                        { onClose(viewModel) },
                        { retryIntro(viewModel) })
                }
                is Status.Construction -> {
                    // A null message shows as empty text instead of failing.
                    IntroConstructionScreen(uiState.message ?: "")
                }
                is Status.Finished -> {
                    // If the status is Finished but there is no splash data, nothing is drawn here
                    // and the black fallback root background shows.
                    introSplash?.let { IntroSplashScreen(it) }
                }
            }
        }
    }
}

private fun readUiState(state: State<Status>): Status {
    return state.value
}

private fun readIntroSplash(state: State<Intro?>): Intro? {
    return state.value
}

private fun retryIntro(model: IntroViewModel) {
    model.goHomeDefault()
}

private fun onTutorialStart(model: IntroViewModel) {
    model.tutorialBegin()
    // The status is set to Finished after tutorialBegin, which swaps the loading screen for the
    // splash on the next recomposition.
    model.setUiState(Status.Finished)
    model.postEmptyIntEvent(65283)
}

private fun traceEvent(model: IntroViewModel, trace: TraceModel) {
    model.trackEvent("EVENT_CUSTOM_TRACE", trace)
}

private fun onClose(model: IntroViewModel) {
    model.goLogin()
}

/**
 * For Finished, the splash's backgroundColor string goes through Android's parseColor. For
 * example, "#FF0000" gives opaque red. A null splash, a null string or any thrown error all fall
 * back to black.
 */
private fun backgroundColorOf(uiState: Status, introSplash: Intro?): Color {
    return when (uiState) {
        is Status.Idle -> ColorPalette.turquoise
        is Status.Loading -> ColorPalette.white
        is Status.Construction -> ColorPalette.white
        is Status.Finished -> {
            try {
                val color = introSplash?.backgroundColor?.let { android.graphics.Color.parseColor(it) }

                color?.let { Color(it) } ?: ColorPalette.black
            } catch (e: Throwable) {
                ColorPalette.black
            }
        }
    }
}
