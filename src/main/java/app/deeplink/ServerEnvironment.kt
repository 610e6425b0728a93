package app.deeplink

import app.config.server.EnvironmentProvider
import app.config.server.EnvironmentProviderImpl
import app.config.server.NoOpHiddenPreferences
import app.ext.UrlUtils
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.data.local.PreferenceHelper

/**
 * Each lazy is resolved once on first use and then reused for the life of the process.
 */
object ServerEnvironment {
    @JvmStatic
    fun getServerMode2(): ServerMode {
        return serverModeLazy.value
    }

    private val repositoryLazy = lazy { createRepository() }
    private fun getRepository(): EnvironmentProvider {
        return repositoryLazy.value
    }

    /**
     * The cast throws ClassCastException if the DataManagerImpl instance is not a
     * PreferenceHelper.
     */
    private fun createRepository(): EnvironmentProvider {
        return EnvironmentProviderImpl(
            NoOpHiddenPreferences(WadizApplication.getSharedContext()),
            DataManagerImpl.getInstance() as PreferenceHelper,
        )
    }

    private val serverModeLazy = lazy { createServerMode() }
    private fun createServerMode(): ServerMode {
        return getRepository().serverMode
    }

    interface ServerMode {
        fun getApiUrl(): String
        fun getWebUrl(): String
        fun isProduction(): Boolean
        fun isTestMode(): Boolean
        fun isDebugMode(): Boolean
        fun isLoggedIn(): Boolean
        fun getSocketUrl(): String
        fun getStoreUrl(): String
        fun isRewardEnabled(): Boolean
        fun isPlatformEnabled(): Boolean
        fun getCdnUrl(): String
        fun getBaseUrl(): String
        fun getTermsUrl(): String
        fun getPrivacyUrl(): String
        fun getHelpUrl(): String

        fun getReturnUrl(returnURL: String?): String {
            // A null or empty returnURL leaves out the query. Otherwise the value is URL-encoded,
            // so "/a?b=1" cannot break the outer query.
            val query = if (returnURL.isNullOrEmpty()) "" else "?returnURL=${UrlUtils.urlEncode(returnURL)}"
            return "${getBaseUrl()}/web/waccount/wAccountRegistIntro$query"
        }

        fun getCampaignUrl(type: Int, campaignId: Long): String {
            // Any type other than 1 or 2 uses the same path as 0.
            val path = when (type) {
                0 -> "/web/campaign/detail/"
                1 -> "/web/equity/campaign/"
                2 -> "/web/store/detail/"
                else -> "/web/campaign/detail/"
            }
            return "${getBaseUrl()}$path$campaignId"
        }

        fun getAbsoluteUrl(url: String): String {
            // Only paths with a leading slash get the base URL. Absolute URLs and paths without a
            // slash are returned unchanged.
            return if (url.startsWith("/")) {
                getBaseUrl() + url
            } else {
                url
            }
        }

        fun getCampaignUrlFor(isReward: Boolean, campaignId: Long): String {
            return if (isReward) {
                "${getBaseUrl()}/web/campaign/detail/$campaignId"
            } else {
                "${getBaseUrl()}/web/equity/campaign/$campaignId"
            }
        }
    }
}
