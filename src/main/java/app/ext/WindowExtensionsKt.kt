/*
 * Replaces all system UI flags with either the light-status-bar flag or 0, and ignores errors.
 */
package app.ext

import android.view.View
import android.view.Window

fun Window.setLightStatusBar(isLight: Boolean) {
    try {
        decorView.systemUiVisibility = if (isLight) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
    } catch (_: Exception) {
    }
}
