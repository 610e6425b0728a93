/*
 * Bridges a Facebook login result into an RxJava Single. Success emits the access token, cancel
 * emits SnsLoginCancelException, and SDK errors pass through unchanged.
 */
package app.sns.facebook

import io.reactivex.rxjava3.core.SingleEmitter
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.FacebookCallback

class FacebookLoginCallback(private val emitter: SingleEmitter<AccessToken>) : FacebookCallback<LoginResult> {

    override fun onSuccess(loginResult: LoginResult) {
        emitter.onSuccess(loginResult.accessToken)
    }

    override fun onCancel() {
        // A cancel arrives as an error that subscribers can tell apart from Facebook failures by
        // its type.
        emitter.onError(SnsLoginCancelException("Canceled Facebook Login"))
    }

    override fun onError(exception: FacebookException) {
        emitter.onError(exception)
    }
}
