/*
 * Shows a heart "wish" icon whose drawable follows isWished. A tap sets a local flag and then
 * calls the caller's handler. The flag is the key of a LaunchedEffect, so the change restarts the
 * effect. That effect runs the scale animation and clears the flag afterwards. wishClick must set
 * the flag before animateWish has anything to do.
 */
package belvenor

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.ext2.throttleClick
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import com.lornera.wadiz.R

@Composable
fun CommonCardWish(modifier: Modifier, animate: Boolean, isWished: Boolean, onWishClick: () -> Unit) {
    // The tap never changes the drawable itself; the caller must pass a new isWished value.
    val resource = if (isWished) R.drawable.icon_heart_red else R.drawable.icon_heart
    Image(
        painter = painterResource(id = resource),
        contentDescription = "찜하기",
        modifier = modifier
            .size(40.dp) // 아이콘 크기 조정
            .composed {
                val isWishClick = remember { mutableStateOf(false) }
                val scale = remember { Animatable(1f) }

                // Setting the flag to true restarts this effect. Clearing it back to false
                // restarts it once more, and animateWish then returns at once.
                LaunchedEffect(isWishClick.value) {
                    animateWish(animate, scale, isWishClick)
                }

                // graphicsLayer scales only the drawn icon, so the layout size stays at 40 dp.
                Modifier
                    .graphicsLayer(scaleX = scale.value, scaleY = scale.value)
                    .throttleClick(
                        delayMillis = 500,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = { wishClick(isWishClick, onWishClick) }
                    )
            }
            .padding(8.dp)
    )
}

/**
 * After a tap, the heart grows to 1.2 and settles back when [animate] is set; it only settles
 * otherwise. The tap flag is then cleared for the next tap.
 */
private suspend fun animateWish(animate: Boolean, scale: Animatable<Float, AnimationVector1D>, isWishClick: MutableState<Boolean>) {
    // This stops the first composition, and the restart caused by clearing the flag, from
    // animating.
    if (!isWishClick.value) return
    if (animate) {
        scale.animateTo(1.2f)
    }
    scale.animateTo(1f)
    // The flag is cleared only here. A tap during the animation sets true over true, which is no
    // key change, so no new animation starts, though onWishClick still runs.
    isWishClick.value = false
}

/** Marks the tap for the animation and hands it to the caller. */
private fun wishClick(isWishClick: MutableState<Boolean>, onWishClick: () -> Unit) {
    isWishClick.value = true
    onWishClick()
}
