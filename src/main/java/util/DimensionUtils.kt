package util

import android.view.View
import app.ext.dpToPxInt

/** dp to pixels with the display metrics of a view's context. */
object DimensionUtils {
    fun dpToPx(view: View, dp: Int): Int = view.dpToPxInt(dp)
}
