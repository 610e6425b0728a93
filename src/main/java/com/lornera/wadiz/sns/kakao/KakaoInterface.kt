/*
 * Declares the Kakao operations the app relies on: deep-link detection and conversion, login,
 * logout, scope upgrades, template messages and login-state checks. Results arrive as RxJava
 * Singles, except isLogin, which uses a callback.
 */
package com.lornera.wadiz.sns.kakao

import android.net.Uri
import com.kakao.sdk.template.model.DefaultTemplate
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import io.reactivex.rxjava3.core.Single

interface KakaoInterface {
    fun isFromKakao(scheme: String?): Boolean
    fun makeWadizDeepLink(uri: Uri): String
    fun login(serviceTerms: List<String>?): Single<SocialMediaInfo>
    fun logout()
    fun sendMessageDefault(templateParams: DefaultTemplate, serverCallbackArgs: Map<String, String>?): Single<String>
    fun isLogin(callback: (Boolean) -> Unit)
    fun loginWithNewScopes(scopes: List<String>): Single<SocialMediaInfo>
}
