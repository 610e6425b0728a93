/*
 * Reports whether an activity is currently shown in multi-window mode.
 */
package app.window

import android.app.Activity

object WindowModeChecker {
    fun isInMultiWindow(activity: Activity): Boolean {
        return activity.isInMultiWindowMode
    }
}
