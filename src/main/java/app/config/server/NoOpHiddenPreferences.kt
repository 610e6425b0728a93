/*
 * Implements HiddenPreferenceHelper without storage: setters drop their input, getLocalUrl always
 * returns null, and getServerMode returns an empty string.
 */
package app.config.server

import android.content.Context
import com.lornera.wadiz.data.local.HiddenPreferenceHelper

class NoOpHiddenPreferences(private val context: Context) : HiddenPreferenceHelper {
    override fun getLocalUrl(): String? = null
    override fun setLocalUrl(url: String?) {}
    override fun getServerMode(): String = ""
    override fun setServerMode(mode: String) {}
}
