/*
 * Shows a popper above the bottom start of the screen while the view model's wish-popper flag is
 * true, shifted sideways so its tail points at one of five bottom-bar slots. MainScreen collects
 * the flag and passes a fixed style, text and event callback to MainGnbPopper. MainGnbPopper
 * measures the popper's width after layout and derives an x offset from screen width and tail
 * type. The popper stays transparent until that offset is positive.
 */
package app.main.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.lornera.wadiz.R
import app.bridge.BridgeActions
import com.lornera.wadiz.view.main.MainViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import popper.PopperComponent
import popper2.Popper
import popper2.PopperDefaults
import popper2.Tail

@Composable
fun MainScreen(
    viewModel: MainViewModel
) {
    val gnbLogin = viewModel.getWishPopperVisible().collectAsState()

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        if (gnbLogin.value) {
            MainGnbPopper(
                modifier = Modifier.padding(bottom = 4.dp).align(Alignment.BottomStart),
                index = 3,
                style = PopperDefaults.DEFAULT.withTailTop().withColor().withIcon(ImageVector.vectorResource(id = R.drawable.notice_icon)),
                text = "새로워진 내 위시리스트",

                uiEvent = viewModel::onComposeEvent
            )
        }
    }
}

@Composable
fun MainGnbPopper(
    modifier: Modifier,
    index: Int,
    style: Popper,
    text: String,
    uiEvent: (BridgeActions, Any?) -> Unit
) {
    var popperVisible by remember { mutableStateOf(false) }
    var offsetDp by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    val currentConfig = LocalConfiguration.current

    // Horizontal offset that places the tail over the centre of the item at [index]
    val offset by remember(offsetDp) {
        derivedStateOf {
            // The screen is split into five equal slots, and index + 0.5 gives a slot's centre; on
            // a 400dp screen, slots are 80dp and index 3 centres at 280dp.
            val itemWidth = currentConfig.screenWidthDp.dp / 5

            when {
                // A zero width means the popper has not been measured yet, so the offset stays 0
                // and the popper stays hidden.
                offsetDp.value == 0f -> 0.dp
                // A triangle tail ignores the popper width: 280 − 16 = 264dp.
                style.tail == Tail.triangleTail -> (itemWidth * (index + 0.5f)) - 16.dp
                // With a notch tail and a 120dp popper, 280 − 120 + 16 = 176dp; the else branch
                // centres it instead, giving 280 − 60 = 220dp.
                style.tail == Tail.notchTail -> {
                    (itemWidth * (index + 0.5f)) - offsetDp + 16.dp
                }

                else -> {
                    (itemWidth * (index + 0.5f)) - (offsetDp / 2)
                }
            }
        }
    }

    LaunchedEffect(offset) {
        snapshotFlow { offset }
            .distinctUntilChanged()
            .collectLatest {
                // Only a positive offset reveals the popper, so a zero or negative result keeps it
                // invisible.
                popperVisible = it > 0.dp
            }
    }

    // Alpha hides the popper without removing it, so it is still laid out and measured.
    PopperComponent(
        modifier = modifier.onGloballyPositioned {
            // Converts the measured pixel width to dp, and a new value re-keys the offset
            // computation.
            offsetDp = with(density) { it.size.width.toDp() }
        }.alpha(if (popperVisible) 1f else 0f).offset(x = offset),
        popper = style,
        text = text
    )
}
