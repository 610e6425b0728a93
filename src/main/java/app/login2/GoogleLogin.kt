/*
 * Runs Google sign-in from an Activity. launchSignIn starts the sign-in intent with request code
 * 50000. The caller then passes the result Intent to parseSignInResult, which reads the ID token
 * into a SocialMediaInfo on the io scheduler. One lazily built client, which requests an ID token
 * and email, serves both sign-in and sign-out.
 */
package app.login2

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import com.lornera.wadiz.R
import android.app.Activity
import android.content.Intent
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import com.google.android.gms.tasks.Task
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class GoogleLogin(private val activity: Activity): SocialLogin {

    companion object {
        private fun createClient(login: GoogleLogin) =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(login.activity.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
                .run {
                    GoogleSignIn.getClient(login.activity, this)
                }

        /**
         * Reads the Google ID token from the sign-in result intent.
         *
         */
        private fun extractSocialMediaInfo(intent: Intent): SocialMediaInfo? {
            // A missing result or account gives null. The !! in parseSignInResult turns that null
            // into a NullPointerException, which reaches subscribers as the Single's error.
            return Auth.GoogleSignInApi.getSignInResultFromIntent(intent)?.signInAccount?.run {
                SocialMediaInfo("google", idToken)
            }
        }

        /**
         * The Task is ignored, so onComplete runs whether sign-out succeeded or failed.
         */
        private fun invokeOnComplete(onComplete: (() -> Unit)?, it: Task<Void>) {
            onComplete?.invoke()
        }
    }

    private val client: GoogleSignInClient by lazy { createClient(this) }

    override fun launchSignIn() {
        activity.startActivityForResult(
            client.signInIntent,
            50000
        )
    }

    override fun signOutGoogle(onComplete: (() -> Unit)?) = client.signOut().addOnCompleteListener { invokeOnComplete(onComplete, it) }

    override fun parseSignInResult(data: Intent) = Single.fromCallable<SocialMediaInfo> { data.run(::extractSocialMediaInfo)!! }.subscribeOn(Schedulers.io())
}
