/*
 * Contract for reading the current server URL set and for whether, and how, that set may be
 * switched.
 */
package app.config.server

import android.app.Activity
import app.deeplink.ServerEnvironment

interface EnvironmentProvider {
    val serverMode: ServerEnvironment.ServerMode
    val isChangeAllowed: Boolean
    fun launchChangeCallback(activity: Activity, changeCallback: (() -> Unit)?)
}
