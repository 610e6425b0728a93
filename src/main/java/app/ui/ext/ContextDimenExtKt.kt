/*
 * Converts between dp and pixels using the display density, truncating toward zero; for example,
 * 10 dp at density 2.75 gives 27 px.
 */
package app.ui.ext

import android.content.Context

fun Context.dpToPx(dp: Int): Int =
    (dp * resources.displayMetrics.density).toInt()

fun Context.dpFloatToPx(dp: Float): Int =
    (dp * resources.displayMetrics.density).toInt()

fun Context.pxToDp(px: Int): Int =
    (px / resources.displayMetrics.density).toInt()
