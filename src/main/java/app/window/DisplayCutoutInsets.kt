/*
 * Reads each side's safe inset from a DisplayCutout, which is the distance from that edge that
 * content must keep clear of the cutout.
 */
package app.window

import android.view.DisplayCutout

object DisplayCutoutInsets {

    fun bottomInset(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetBottom
    }

    fun leftInset(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetLeft
    }

    fun rightInset(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetRight
    }

    fun topInset(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetTop
    }
}
