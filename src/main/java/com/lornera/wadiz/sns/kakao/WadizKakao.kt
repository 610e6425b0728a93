/*
 * Wraps the Kakao SDK for login, logout, login-state checks, deep-link parsing and message
 * sharing, handing results to callers as RxJava Singles or plain callbacks. The constructor
 * initialises the SDK with the app key from string resources, and the stored activity and context
 * are then passed into each SDK call that needs them. Login tries KakaoTalk first and uses the
 * shared account-login helper when KakaoTalk is unavailable or reports it is unsupported. Each
 * successful login becomes a SocialMediaInfo tagged "kakao" holding the access and refresh tokens.
 * Sharing goes through the KakaoTalk link client when possible and otherwise through the web
 * sharer opened in a custom tab.
 */
package com.lornera.wadiz.sns.kakao

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.link.LinkClient
import com.kakao.sdk.link.WebSharerClient
import com.kakao.sdk.template.model.DefaultTemplate
import com.kakao.sdk.user.UserApiClient
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import app.deeplink.ServerEnvironment
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class WadizKakao : KakaoInterface {

    private val context: Context
    private val activity: Activity
    private val serverMode: ServerEnvironment.ServerMode

    constructor(context: Context, activity: Activity, serverMode: ServerEnvironment.ServerMode) {
        this.context = context
        this.activity = activity
        this.serverMode = serverMode

        // Runs in the constructor, so the SDK is initialised before any method of this instance
        // calls UserApiClient or LinkClient.
        KakaoSdk.init(
            context = context,
            appKey = context.getString(R.string.kakao_application_key),
        )
    }

    /**
     * Shared account-login path used by login both when KakaoTalk is unavailable and when it
     * reports NotSupportError; it completes the caller's emitter, so the caller must not signal
     * that emitter again.
     */
    private fun loginWithKakaoAccount(
        client: UserApiClient,
        emitter: SingleEmitter<SocialMediaInfo>,
        serviceTerms: List<String>?
    ) {
        client.loginWithKakaoAccount(activity, serviceTerms = serviceTerms, callback = { token, error ->
            if (error != null) {
                // tryOnError drops an error that arrives after the subscriber has disposed,
                // instead of sending it to RxJava's global error handler.
                emitter.tryOnError(error)
                Timber.d("로그인 실패 ${error.localizedMessage}")
            } else if (token != null) {
                val accessToken = token.accessToken
                val refreshToken = token.refreshToken
                emitter.onSuccess(
                    SocialMediaInfo(
                        provider = "kakao",
                        token = accessToken,
                        refreshToken = refreshToken
                    )
                )
            }
        })
    }

    override fun isFromKakao(scheme: String?): Boolean {
        // A null scheme yields false; otherwise only a prefix match against kakao_scheme counts.
        return scheme?.startsWith(context.getString(R.string.kakao_scheme)) ?: false
    }

    override fun isLogin(callback: (Boolean) -> Unit) {
        // Reports true only when the user-info request returns a user; any error, such as a
        // missing token, is folded into false.
        UserApiClient.instance.me { user, error ->
            callback(user != null)
        }
    }

    /**
     * subscribeOn makes the create block, and so the SDK login call, start on an io thread.
     */
    override fun login(serviceTerms: List<String>?): Single<SocialMediaInfo> {
        return Single.create<SocialMediaInfo> { emitter ->
            val client = UserApiClient.instance
            if (client.isKakaoTalkLoginAvailable(context)) {
                client.loginWithKakaoTalk(
                    activity,
                    serviceTerms = serviceTerms,
                    callback = { token, error ->
                        if (error != null) {
                            // KakaoTalk login not supported: fall back to Kakao account login
                            if (error is AuthError && error.statusCode == 302 && error.response.error == "NotSupportError") {
                                loginWithKakaoAccount(client, emitter, serviceTerms)
                            } else {
                                emitter.tryOnError(error)
                                Timber.d("로그인 실패 ${error.localizedMessage}")
                            }
                        } else if (token != null) {
                            val accessToken = token.accessToken
                            val refreshToken = token.refreshToken
                            emitter.onSuccess(
                                SocialMediaInfo(
                                    provider = "kakao",
                                    token = accessToken,
                                    refreshToken = refreshToken
                                )
                            )
                        }
                    }
                )
            } else {
                loginWithKakaoAccount(client, emitter, serviceTerms)
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Requests extra consent scopes for the current login; unlike login it sets no subscribeOn, so
     * it starts on the subscribing thread.
     */
    override fun loginWithNewScopes(scopes: List<String>): Single<SocialMediaInfo> {
        return Single.create { emitter ->
            UserApiClient.instance.loginWithNewScopes(context, scopes = scopes) { token, error ->
                if (error != null) {
                    emitter.onError(error)
                } else if (token != null) {
                    val accessToken = token.accessToken
                    val refreshToken = token.refreshToken
                    emitter.onSuccess(
                        SocialMediaInfo(
                            provider = "kakao",
                            token = accessToken,
                            refreshToken = refreshToken
                        )
                    )
                } else {
                    // Handles a callback that carries neither a token nor an error, so the Single
                    // still terminates.
                    emitter.onError(UnknownError())
                }
            }
        }
    }

    /**
     * Success and failure are only logged; the caller gets no result back.
     */
    override fun logout() {
        UserApiClient.instance.logout { error ->
            if (error != null) {
                Timber.d("로그아웃 실패. SDK에서 토큰 삭제됨 ${error.localizedMessage}")
            } else {
                Timber.i("로그아웃 성공. SDK에서 토큰 삭제됨")
            }
        }
    }

    /**
     * Returns the value of the path query parameter with any literal "path=" text removed, or ""
     * when there is none. For example, ?path=/web/1 gives /web/1, and ?path=path=/a gives /a.
     * queryParameterNames is a set, so at most one name matches.
     */
    override fun makeWadizDeepLink(uri: Uri): String {
        return uri.queryParameterNames
            .filter { it == "path" }
            .map { uri.getQueryParameter(it)?.replace("path=", "") }
            .firstOrNull() ?: ""
    }

    /**
     * Emits a fixed success string once a share screen has been launched; serverCallbackArgs goes
     * unchanged to whichever share path is taken.
     */
    override fun sendMessageDefault(
        templateParams: DefaultTemplate,
        serverCallbackArgs: Map<String, String>?
    ): Single<String> {
        return Single.create { emitter ->
            val client = LinkClient.instance
            if (client.isKakaoLinkAvailable(context)) {
                // On success the SDK only builds an intent; starting it with the activity is what
                // opens KakaoTalk.
                client.defaultTemplate(activity, templateParams, serverCallbackArgs) { linkResult, error ->
                    if (error != null) {
                        Timber.d("카카오링크 보내기 실패 ${error.localizedMessage}")
                        emitter.onError(error)
                    } else if (linkResult != null) {
                        Timber.i("카카오링크 보내기 성공 ${linkResult.intent}")
                        activity.startActivity(linkResult.intent)
                        Timber.w("Warning Msg: ${linkResult.warningMsg}")
                        Timber.w("Argument Msg: ${linkResult.argumentMsg}")
                        emitter.onSuccess("메시지 전송 성공")
                    }
                }
            } else {
                // KakaoTalk unavailable: open the web share page instead
                val uri = WebSharerClient.instance.defaultTemplateUri(templateParams, serverCallbackArgs)
                // Tries a custom tab in the default browser first and, if that throws, any browser
                // that supports custom tabs; startUri fails only when both attempts throw.
                val startUri = runCatching {
                    KakaoCustomTabsClient.openWithDefault(activity, uri)
                }.recoverCatching {
                    KakaoCustomTabsClient.open(activity, uri)
                }
                startUri.exceptionOrNull()?.let {
                    emitter.onError(it)
                }
                if (startUri.isSuccess) {
                    emitter.onSuccess("메시지 전송 성공")
                }
                // On failure the exception has already been passed to the emitter, so nothing
                // is rethrown here.
                startUri.getOrNull()
            }
        }
    }
}
