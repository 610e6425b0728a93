/*
 * Examines each response and, based on its result code, refreshes the user and retries once, opens
 * the session-missing screen and fails, or fails on an empty error body. The refresh blocks the
 * calling OkHttp thread until it finishes. Every exception other than an IOException is reported
 * and rethrown as an IOException with a generic message, so callers only ever see I/O failures.
 */
package com.lornera.wadiz.data.remote.interceptor

import android.content.Context
import android.content.Intent
import com.lornera.wadiz.R
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.view.session.SessionNotFoundActivity
import app.codes.ServerResultCode
import app.deeplink.CrashReporter
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException

class UserRefreshInterceptor : Interceptor {

    private val context: Context by lazy {
        WadizApplication.getAppContext()
    }

    private val dataManager: DataManager by lazy {
        DataManagerImpl.getInstance(context)
    }

    /**
     * sync 로 유저 리프레시 요청
     */
    private fun callUserRefreshSync(): BaseResponse {
        // Blocks until the refresh completes; an error surfaces as an exception that is caught in
        // intercept.
        return dataManager.userRefresh().blockingGet()
    }

    private fun moveToSessionNotFoundActivity() {
        context.startActivity(Intent(context, SessionNotFoundActivity::class.java).apply {
            // This flag is required because the activity is started from the application context
            // rather than from an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestUrl = chain.request().url.toString()
        try {
            var request = chain.request()
            var response = chain.proceed(request)
            when {
                // A 415 from the marketing terms endpoint gets one refresh and one retry; if the
                // refresh fails, the original 415 is returned.
                response.code == 415 && requestUrl.contains("/api/v2/marketing/terms") -> {
                    // '/api/v2/marketing/terms' 가 HTTP 415 를 받으면 UserRefresh 이후 재요청
                    callUserRefreshSync()
                        .takeIf { it.isSuccess }?.let {
                            request = request.newBuilder().build()
                            // The first response is closed before retrying so that its body and
                            // connection are released.
                            response.close()
                            response = chain.proceed(request)
                        }
                }
                else -> {
                    // peekBody copies the body without consuming it, so the returned response
                    // stays readable; a non-JSON body makes JSONObject throw into the catch block.
                    response.peekBody(Long.MAX_VALUE).string().let {
                        JSONObject(it)
                    }.apply {
                        val returnCode: String? = optString("returnCode")
                        val returnType: String? = optString("returnType")
                        val errorCode: String? = optString("code")
                        val message: String? = optString("message")
                        val status: String? = optString("status")
                        return when {
                            // optString yields an empty string for missing keys, so a body that
                            // lacks all five fields counts as a server error.
                            returnCode.isNullOrEmpty() && errorCode.isNullOrEmpty() && returnType.isNullOrEmpty() &&
                                    message.isNullOrEmpty() && status.isNullOrEmpty() -> {
                                Timber.d("SERVER ERROR($returnCode)")
                                throw Exception(context.getString(R.string.error_request))
                            }
                            returnCode == ServerResultCode.USER_REFRESH.code && !requestUrl.contains("/logout") -> {
                                // 유저 리프레시 성공 시 재요청
                                callUserRefreshSync().let {
                                    // The retried response is returned without being checked
                                    // again, so one request triggers at most one refresh; logout
                                    // requests are excluded here and in the next branch.
                                    return if (it.isSuccess) {
                                        request = request.newBuilder().build()
                                        response.close()
                                        chain.proceed(request)
                                    } else response
                                }
                            }
                            returnCode == ServerResultCode.SESSION_NOT_FOUND.code && !requestUrl.contains("/logout") -> {
                                moveToSessionNotFoundActivity()
                                throw SessionNotFoundException()
                            }
                            else -> {
                                return response
                            }
                        }
                    }
                }
            }
            return response
        } catch (e: Exception) {
            Timber.d("ERROR URL : $requestUrl")
            Timber.e(e)
            // IOExceptions, including SessionNotFoundException, pass through unchanged; only other
            // exceptions are reported and replaced.
            val customException = if (e is IOException) e else {
                CrashReporter.logMessage("UserRefreshInterceptor ERROR URL $requestUrl \n$e")
                IOException(context.getString(R.string.error_request))
            }
            throw customException
        }
    }
}
