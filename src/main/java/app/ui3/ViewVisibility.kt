package app.ui3

import android.view.View

/**
 * Sets view visibility based on a boolean flag.
 */
fun View.setVisible(show: Boolean) {
    // GONE, not INVISIBLE, so a hidden view also gives up its layout space.
    visibility = if (show) View.VISIBLE else View.GONE
}
