/*
 * Picks an in-app message handler by extras key; only pushAuthorizationCheck is mapped, to the
 * handler passed into the constructor.
 */
package com.lornera.wadiz.analytics.braze.inapp

class BrazeCustomInAppMessageImpl(
    infoPushMessage: InAppMessageInterface
) : BrazeCustomInAppMessage {

    private val messageMap: Map<String, InAppMessageInterface>

    init {
        messageMap = mapOf(PUSH_AUTHORIZATION_CHECK to infoPushMessage)
    }

    override fun chooseInAppMessage(
        extras: Map<String, String>?,
        callbackSendMessage: (String) -> Unit
    ): Boolean {
        // The first key of extras that has a handler returns that handler's result at once; null
        // extras or no matching key give false.
        extras?.keys?.forEach {
            messageMap[it]?.let { `in` ->
                return `in`.execute(callbackSendMessage)
            }
        }
        return false
    }

    companion object {
        const val PUSH_AUTHORIZATION_CHECK = "pushAuthorizationCheck"
    }
}
