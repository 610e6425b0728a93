/*
 * Declares how an in-app message is chosen from a map of extras.
 */
package com.lornera.wadiz.analytics.braze.inapp

interface BrazeCustomInAppMessage {
    fun chooseInAppMessage(extras: Map<String, String>?, callbackSendMessage: (String) -> Unit): Boolean
}
