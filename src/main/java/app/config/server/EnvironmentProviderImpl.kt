/*
 * Provides a fixed release server configuration. Each read of serverMode builds a new
 * ServerModeUrls from hard-coded addresses. Switching is reported as not allowed, and the switch
 * entry point throws. Neither preference helper passed to the constructor is read.
 */
package app.config.server

import android.app.Activity
import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.local.HiddenPreferenceHelper
import com.lornera.wadiz.data.local.PreferenceHelper

class EnvironmentProviderImpl(private val hiddenPrefs: HiddenPreferenceHelper, private val prefs: PreferenceHelper) : EnvironmentProvider {

    /**
     * A new instance is built on every access, so two reads are never the same object by
     * reference; mode is always "release".
     */
    override val serverMode: ServerEnvironment.ServerMode
        get() = ServerModeUrls(
            apiUrlValue = "https://www.fundhub.example/api/"
            , domainUrl = "https://www.fundhub.example"
            , mainUrl = "https://public-api.fundhub.example/"
            , advertiseUrl = "https://service.fundhub.example/api/v1/ad/host/"
            , analyticsUrl = "https://analytics.fundhub.example/"
            , staticUrl = "https://static.fundhub.example/"
            , serviceUrl = "https://service.fundhub.example"
            , searchAiUrl = "https://searchai.fundhub.example"
            , adCenterUrl = "https://ad.fundhub.example/"
            , platformUrl = "https://platform.fundhub.example/"
            , mode = "release",
        )

    override val isChangeAllowed: Boolean
        get() = false

    /**
     * Callers must check isChangeAllowed first. It is always false, so any call here ends in a
     * RuntimeException and changeCallback never runs.
     */
    override fun launchChangeCallback(activity: Activity, changeCallback: (() -> Unit)?) {
        throw RuntimeException("MUST NOT CALL!!")
    }
}
