/*
 * Builds the Braze SDK configuration: the API key, a custom SDK endpoint, Firebase Cloud Messaging
 * registration with its sender id, automatic handling of push deep links, the small notification
 * icon and the data flush interval used on great networks. The server mode only appears in the log
 * line. getInAppMessageManager returns Braze's shared in-app message manager.
 */
package app.di2

import android.content.Context
import app.deeplink.ServerEnvironment
import com.braze.configuration.BrazeConfig
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.lornera.wadiz.R
import timber.log.Timber

object BrazeConfigProvider {
    fun createBrazeConfig(context: Context, server: ServerEnvironment.ServerMode): BrazeConfig {
        val apiKey = "YOUR_BRAZE_API_KEY"
        Timber.i("[BRAZE] API KEY (${server.helpUrl})")
        return BrazeConfig.Builder()
            .setApiKey(apiKey)
            .setCustomEndpoint("sdk.iad-06.braze.com")
            .setIsFirebaseCloudMessagingRegistrationEnabled(true)
            .setFirebaseCloudMessagingSenderIdKey("YOUR_FCM_SENDER_ID")
            .setHandlePushDeepLinksAutomatically(true)
            .setSmallNotificationIcon(
                context.resources
                    .getResourceEntryName(R.drawable.ic_notification_icon)
            )
            .setGreatNetworkDataFlushInterval(10)
            .build()
    }

    fun getInAppMessageManager(): BrazeInAppMessageManager = BrazeInAppMessageManager.getInstance()
}
