package app.sns.facebook

import io.reactivex.rxjava3.core.SingleEmitter
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.login.LoginResult as x_2
import com.facebook.FacebookCallback as k_2

/**
 * A user cancel becomes SnsLoginCancelException; SDK errors pass through to the emitter unchanged.
 */
class FacebookLoginCallback(private val emitter: SingleEmitter<AccessToken>) : k_2<x_2> {

    override fun onSuccess(loginResult: x_2) {
        emitter.onSuccess(loginResult.accessToken)
    }

    override fun onCancel() {
        emitter.onError(SnsLoginCancelException("Canceled Facebook Login"))
    }

    override fun onError(exception: FacebookException) {
        emitter.onError(exception)
    }
}
