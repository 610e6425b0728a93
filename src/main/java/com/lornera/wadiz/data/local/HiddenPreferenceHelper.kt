/*
 * Declares accessors for a server mode and an optional local URL.
 */
package com.lornera.wadiz.data.local

interface HiddenPreferenceHelper {
    fun getServerMode(): String
    fun setServerMode(mode: String)

    fun getLocalUrl(): String?
    fun setLocalUrl(url: String?)
}
