/*
 * In-app message handler whose result is simply the environment's areNotificationsEnabled() value.
 */
package com.lornera.wadiz.analytics.braze.inapp

import app.platform.DeviceEnvironment

class PushAuthorizationMessage(
    private val system: DeviceEnvironment
) : InAppMessageInterface {
    override fun execute(callbackSendMessage: (String) -> Unit): Boolean {
        return system.areNotificationsEnabled()
    }
}
