/*
 * Sealed social sign-in contract: launch sign-in, sign out with an optional callback, and parse a
 * result Intent into a SocialMediaInfo Single.
 */
package app.login2

import io.reactivex.rxjava3.core.Single
import android.content.Intent
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import com.google.android.gms.tasks.Task

/**
 * 소셜 간편로그인
 *
 */
sealed interface SocialLogin {

    fun launchSignIn()

    fun signOutGoogle(onComplete: (() -> Unit)? = null): Task<Void>

    fun parseSignInResult(data: Intent): Single<SocialMediaInfo>

}
