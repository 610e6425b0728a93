/*
 * Adds client and session headers to every request before it proceeds. The context and data
 * manager are resolved lazily on first use, so the application context must exist by the first
 * request. User identity headers are sent only when the data manager reports a login.
 */
package com.lornera.wadiz.data.remote.interceptor

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.DataManagerImpl
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    val context: Context by lazy {
        WadizApplication.getAppContext()
    }

    val dataManager: DataManager by lazy {
        DataManagerImpl.getInstance(context)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()
        // Headers are appended with add onto a copy of the request's own headers, so an existing
        // header of the same name is kept beside the new one.
        val builderHeaders: Headers.Builder = chain.request().headers.newBuilder().also {
            if (dataManager.loadIsLogIn()) {
                it.add("userId", dataManager.loadUserId())
                it.add("authKey", dataManager.loadAuthKey())
                it.add("encUserId", "${dataManager.loadEncUserId()}")
            }
            it.add("sessionId", dataManager.loadSessionId())
            it.add("uuid", dataManager.getUUID())
            it.add("appVersion", appVersionName())
            it.add("devType", "3")
            it.add("AppId", "C1")
            it.add("osVersion", Build.VERSION.RELEASE)
            it.add("model", Build.MODEL.toString())
            it.add("_waid", dataManager.getWadiId())
            it.add("Accept", "application/json")
            // Reads the current user agent and appends the app suffix and version, replacing the
            // old value; if there was no user agent, the prefix is the text null.
            it.set("User-Agent", "${it.get("User-agent")}_androidwadiz/${appVersionName()}")
        }

        val request: Request = builder.headers(builderHeaders.build()).build()
        return chain.proceed(request)
    }

    @Suppress("DEPRECATION")
    private fun appVersionName(): String {
        var version = ""
        try {
            val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            version = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return version
    }
}
