/*
 * Contract for a single in-app message handler that reports a Boolean result.
 */
package com.lornera.wadiz.analytics.braze.inapp

interface InAppMessageInterface {

    fun execute(callbackSendMessage: (String) -> Unit): Boolean
}
