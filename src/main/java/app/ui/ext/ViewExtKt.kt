/*
 * Resolves the theme's selectableItemBackground and sets it as the foreground, adding pressed
 * feedback without replacing the background.
 */
package app.ui.ext

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat

fun View.setSelectableBackground() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    foreground = ContextCompat.getDrawable(context, outValue.resourceId)
}
