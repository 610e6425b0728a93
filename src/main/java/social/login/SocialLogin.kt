package social.login

import android.content.Intent
import com.kakao.sdk.template.model.DefaultTemplate
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Each provider is picked by a type string such as TYPE_FACEBOOK, TYPE_KAKAO, TYPE_NAVER or
 * TYPE_GOOGLE. Login results come back as a Single, and the callbacks are optional.
 */
interface SocialLogin {

    fun disconnect()

    /**
     * TYPE_FACEBOOK 소셜 미디어 선택과 관련한 Activity 결과가 정상적으로 수신되면 true 반환, 존재하지 않을 경우 false 반환
     */
    fun handleActivityResult(
        type: String,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean

    /**
     * 소셜 미디어 타입에 따른 회원 로그인을 실행 하고 결과 값을 SocialMediaInfo 로 반환 데이터는 소셜 미디어 타입에 따라 상이 합니다.
     */
    fun login(
        type: String,
        data: Intent? = null,
        disposable: CompositeDisposable? = null,
        onSuccess: ((SocialMediaInfo) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ): Single<SocialMediaInfo>

    /**
     * 카카오톡으로 공유하기
     * @param templateParams 보내기 메시지 템플릿
     */
    fun sendMessage(templateParams: DefaultTemplate): Single<String>

    /**
     * 로그아웃 처리 합니다.
     */
    fun logout(type: String? = null, onComplete: (() -> Unit)? = null)
}
