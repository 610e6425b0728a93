package app.ext

import android.view.View
import androidx.core.view.doOnLayout

/**
 * Runs [action] with this view's height once the view has been laid out (at once when it already
 * is).
 */
fun View.runAfterLayout(action: (Int) -> Unit) {
    doOnLayout { action(it.height) }
}
