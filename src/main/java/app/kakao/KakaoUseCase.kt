/*
 * Drives Kakao login and account linking by chaining a Kakao login result (SocialMediaInfo tokens)
 * into a DataManager link or relink request, returned as an RxJava Single. linkKakao loads the
 * social terms tags first, and loginWithNewScopes falls back to linkKakao when there is no Kakao
 * token. Successful responses pass the server's returnMsg to the caller's toast callback.
 */
package app.kakao

import com.kakao.sdk.template.model.DefaultTemplate
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import com.lornera.wadiz.sns.kakao.KakaoInterface

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KakaoUseCase(
    private val dataManager: DataManager,
    private val kakao: KakaoInterface
) {

    fun checkLogin(callback: ((Boolean) -> Unit)) {
        kakao.isLogin(callback)
    }

    /**
     * 약관 태그로 카카오 로그인 (IO 스케줄러에서 구독)
     */
    fun login(termsTags: List<String>): Single<SocialMediaInfo> {
        com.kakao.sdk.auth.AuthApiClient.instance.hasToken()
        return kakao.login(termsTags).subscribeOn(Schedulers.io())
    }
    /**
     * 소셜 약관 태그를 받아 카카오 로그인 후 소셜 연동
     *
     * @param ignore 연동과 함께 예외처리 하고 싶은 ReturnCode
     * @param toast login 연동 완료 후 Toast
     */
    suspend fun linkKakao(ignore: List<String>? = null, toast: (String) -> Unit): Single<BaseResponse> {

        // This suspending call runs in the caller's coroutine context before any Kakao work, so
        // this login uses the server-provided terms tags.
        val wadizTerms = dataManager.getSocialTerms()
        val terms = wadizTerms.datas.termsTags

        // The Single is only assembled on the main dispatcher here; subscribeOn(Schedulers.io())
        // still decides where the login subscription runs.
        return withContext(Dispatchers.Main) {
            kakao.login(terms)
                .subscribeOn(Schedulers.io())
                .flatMap { socialMediaInfo ->
                    linkSocial(socialMediaInfo, ignore, toast)
                }.doOnSuccess { 
                    // Stores the link result flag whether it is true or false; this runs on the
                    // main thread because linkSocial emits after observeOn.
                    dataManager.saveIsLinkedKakao(it.isSuccess)
                }
        }
    }

    /**
     * 추가 권한(scopes)으로 로그인 후 리링크, 조건을 만족하지 않으면 linkKakao로 연동
     */
    suspend fun loginWithNewScopes(
            scopes: List<String>,
            toast: (String) -> Unit
    ): Single<BaseResponse> {
        // With an existing Kakao token, only the extra scopes are requested and the account is
        // relinked; otherwise the full terms-based link runs.
        return if (com.kakao.sdk.auth.AuthApiClient.instance.hasToken()) {
            kakao.loginWithNewScopes(scopes)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    dataManager.reLinkSocial(
                        it.token,
                        it.idToken,
                        it.refreshToken,
                        it.provider
                    )
                }
                .doAfterSuccess {
                    toast(it.returnMsg)
                }
        } else {
            linkKakao(null, toast)
        }
    }

    /**
     * 기본 템플릿으로 카카오 메시지 전송
     *
     * @param template 구성한 Template
     * @param serverCallbackArgs 서버 콜백 인자값
     */
    fun sendMessage(template: DefaultTemplate, serverCallbackArgs: Map<String, String>?)
            : Single<String> = kakao.sendMessageDefault(template, serverCallbackArgs)

    private fun linkSocial(
        socialMediaInfo: SocialMediaInfo,
        ignore: List<String>?,
        toast: (String) -> Unit
    ): Single<BaseResponse> {

        return dataManager.linkSocial(
            socialMediaInfo.token,
            socialMediaInfo.idToken,
            socialMediaInfo.refreshToken,
            socialMediaInfo.provider
        ).observeOn(AndroidSchedulers.mainThread())
            .doAfterSuccess {
                if (ignore != null) {
                    // Suppresses the toast for listed codes: with ignore = ["A"], a response whose
                    // returnCode is "A" returns early, while a null ignore or any other code shows
                    // returnMsg.
                    val target = ignore.filter { returnCode -> it.returnCode == returnCode }
                    if (target.isNotEmpty()) {
                        return@doAfterSuccess
                    }
                }

                toast(it.returnMsg)
            }
    }
}
