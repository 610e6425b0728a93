/*
 * Adapts a flat set of URL strings to ServerEnvironment.ServerMode, with every flag fixed to a
 * production, non-debug, logged-out state. The URL getters do not return the constructor
 * parameters of the same name. Each one returns a differently named field, so check the mapping
 * below before editing an address.
 */
package app.config.server

import app.deeplink.ServerEnvironment

class ServerModeUrls(
    private val apiUrlValue: String,
    private val domainUrl: String,
    private val mainUrl: String,
    private val advertiseUrl: String,
    private val analyticsUrl: String,
    private val staticUrl: String,
    private val serviceUrl: String,
    private val searchAiUrl: String,
    private val adCenterUrl: String,
    private val platformUrl: String,
    private val mode: String,
): ServerEnvironment.ServerMode {
    /**
     * These flags are constants and ignore the URLs and the real session; isLoggedIn stays false.
     */
    override val isTestMode: Boolean get() = false
    override val isProduction: Boolean get() = true
    override val isLoggedIn: Boolean get() = false
    override val isRewardEnabled: Boolean get() = true
    override val isDebugMode: Boolean get() = false
    override val isPlatformEnabled: Boolean get() = true
    /**
     * For example, baseUrl returns domainUrl, apiUrl returns serviceUrl, cdnUrl returns
     * apiUrlValue, and helpUrl returns the mode string.
     */
    override val baseUrl: String get() = domainUrl
    override val apiUrl: String get() = serviceUrl
    override val webUrl: String get() = mainUrl
    override val storeUrl: String get() = advertiseUrl
    override val cdnUrl: String get() = apiUrlValue
    override val socketUrl: String get() = searchAiUrl
    override val termsUrl: String get() = analyticsUrl
    override val privacyUrl: String get() = platformUrl
    override val helpUrl: String get() = mode
}
