/*
 * Gives the process one ServerMode and defines the URL builders that ServerMode offers. The first
 * getServerMode2 call builds the EnvironmentProvider, then reads its serverMode. Both come from
 * Kotlin lazy values, which are synchronized by default, so later calls return the same instance.
 */
package app.deeplink

import app.config.server.EnvironmentProvider
import app.config.server.EnvironmentProviderImpl
import app.config.server.NoOpHiddenPreferences
import app.ext.urlEncode
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.data.local.PreferenceHelper

object ServerEnvironment {
    @JvmStatic
    fun getServerMode2(): ServerMode {
        return serverModeLazy.value
    }

    private val repositoryLazy = lazy { createRepository() }
    private fun getRepository(): EnvironmentProvider {
        return repositoryLazy.value
    }

    private fun createRepository(): EnvironmentProvider {
        // The cast throws ClassCastException if the data manager instance is not a
        // PreferenceHelper.
        return EnvironmentProviderImpl(
            NoOpHiddenPreferences(WadizApplication.getAppContext()),
            DataManagerImpl.getInstance() as PreferenceHelper,
        )
    }

    private val serverModeLazy = lazy { createServerMode() }
    private fun createServerMode(): ServerMode {
        return getRepository().serverMode
    }

    interface ServerMode {
        val apiUrl: String
        val webUrl: String
        val isProduction: Boolean
        val isTestMode: Boolean
        val isDebugMode: Boolean
        val isLoggedIn: Boolean
        val socketUrl: String
        val storeUrl: String
        val isRewardEnabled: Boolean
        val isPlatformEnabled: Boolean
        val cdnUrl: String
        val baseUrl: String
        val termsUrl: String
        val privacyUrl: String
        val helpUrl: String

        fun getReturnUrl(returnURL: String?): String {
            // A null or empty return URL adds no query. Otherwise the URL is encoded as the
            // returnURL parameter.
            val query = if (returnURL.isNullOrEmpty()) "" else "?returnURL=${returnURL.urlEncode()}"
            return "${baseUrl}/web/waccount/wAccountRegistIntro$query"
        }

        fun getCampaignUrl(type: Int, campaignId: Long): String {
            // Type 1 maps to the equity path and type 2 to the store path. Type 0 and any unknown
            // type use the reward detail path, so getCampaignUrl(1, 42) gives
            // baseUrl/web/equity/campaign/42.
            val path = when (type) {
                0 -> "/web/campaign/detail/"
                1 -> "/web/equity/campaign/"
                2 -> "/web/store/detail/"
                else -> "/web/campaign/detail/"
            }
            return "${baseUrl}$path$campaignId"
        }

        /**
         * Only paths starting with "/" get the base URL prefixed. "web/main" or a full URL is
         * returned unchanged.
         */
        fun getAbsoluteUrl(url: String): String {
            return if (url.startsWith("/")) {
                baseUrl + url
            } else {
                url
            }
        }

        /**
         * false yields the equity campaign path.
         */
        fun getCampaignUrlFor(isReward: Boolean, campaignId: Long): String {
            return if (isReward) {
                "${baseUrl}/web/campaign/detail/$campaignId"
            } else {
                "${baseUrl}/web/equity/campaign/$campaignId"
            }
        }
    }
}
