/*
 * Draws a rounded-rectangle shadow behind a composable. dropShadow adds a drawBehind block that
 * makes a new Paint on each draw pass and passes it, its Android framework paint and the canvas to
 * drawShadow. drawShadow sets an optional blur mask, the colour and the bounds, then draws one
 * round rect. Because it draws behind, the shadow is painted under the element's own content.
 */
package designsystem.modifier

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.dropShadow(
    shadowColor: Color = Color.Black,
    radius: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blur: Dp = 0.dp,
    spread: Dp = 0.dp,
    modifier: Modifier = Modifier,
) = this then modifier.drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        drawShadow(
            shadowColor, offsetX, offsetY, blur, radius, spread, paint, frameworkPaint, canvas
        )
    }
}

private fun DrawScope.drawShadow(
    shadowColor: Color,
    offsetX: Dp,
    offsetY: Dp,
    blur: Dp,
    radius: Dp,
    spread: Dp,
    paint: Paint,
    frameworkPaint: android.graphics.Paint,
    canvas: Canvas
) {
    paint.apply {
        frameworkPaint.apply {
            // A blur of zero sets no mask filter, so the rectangle keeps hard edges.
            if (blur != 0.dp) {
                maskFilter = (BlurMaskFilter(blur.toPx(), BlurMaskFilter.Blur.NORMAL))
            }

            val spreadPx = spread.toPx()
            // Spread widens the rectangle on every side. For a 100 by 50 px element with a 4 px
            // spread and an offsetX of 2 px, left is -4 + 2 = -2 and right is 100 + 4 = 104.
            val left = 0f -
                    spreadPx +
                    offsetX.toPx()
            val top = 0f -
                    spreadPx +
                    offsetY.toPx()
            val right = size.width + spreadPx
            val bottom = size.height + spreadPx

            // The colour is set on the framework paint that backs paint, so the drawRoundRect call
            // that takes paint uses it.
            color = shadowColor.toArgb()

            canvas.drawRoundRect(
                left,
                top,
                right,
                bottom,
                radius.toPx(),
                radius.toPx(),
                paint
            )
        }
    }
}
