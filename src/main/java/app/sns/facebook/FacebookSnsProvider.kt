/*
 * Provides Facebook login, link sharing and logout behind SnsLoginProvider, turning the SDK's
 * callback-based calls into RxJava Singles. Both getSocialMediaInfo and shareLink first obtain an
 * access token by refreshing the current one. When the refresh yields no token or fails, they fall
 * back to the interactive login flow. Login and share callbacks are registered on a single lazily
 * created CallbackManager, so one onActivityResult forward serves both. The Singles are cold, so
 * every subscription starts a fresh refresh attempt.
 */
package app.sns.facebook

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import timber.log.Timber
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.share.model.ShareLinkContent
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.share.Sharer
import com.facebook.share.widget.ShareDialog

/**
 * Login and share results reach callbackManager only through onActivityResult, so the host
 * activity must forward them.
 */
internal class FacebookSnsProvider(private val activity: Activity) : SnsLoginProvider {

    // Login callback manager
    private val callbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * Maps the obtained token to SocialMediaInfo with provider "facebook". If the user cancels
     * login, the Single fails with SnsLoginCancelException instead.
     */
    override fun getSocialMediaInfo(): Single<SocialMediaInfo> =
        fetchAccessToken()
            .flatMap { accessToken ->
                fetchSocialMediaInfo(accessToken)
            }

    /**
     * The token is fetched before the dialog opens. The result is then paired with that token's
     * user id.
     */
    override fun shareLink(shareUrl: String): Single<Pair<Sharer.Result, String>> =
        fetchAccessToken().flatMap { accessToken ->
            launchShareDialog(shareUrl, accessToken)
        }

    override fun logout() {
        Timber.i("[SNS] FACEBOOK LOGOUT!!")
        LoginManager.getInstance().logOut()
    }

    /**
     * Nothing is requested until subscription. After that, the emitter is completed later from
     * Facebook SDK callbacks, not on the subscribing thread.
     */
    private fun fetchAccessToken(): Single<AccessToken> =
        Single.create { emitter -> emitAccessToken(emitter) }

    /**
     * Emit access token
     *
     * @param emitter - Single emitter
     */
    private fun emitAccessToken(emitter: SingleEmitter<AccessToken>) {
        // The refresh runs asynchronously. A null token and a refresh failure both lead to
        // interactive login rather than an error, so the Single stays pending until login reports
        // back.
        AccessToken.refreshCurrentAccessTokenAsync(object : AccessToken.AccessTokenRefreshCallback {

            override fun OnTokenRefreshed(accessToken: AccessToken?) {
                Timber.d("[SNS] REFRESH ACCESS TOKEN : " + (accessToken != null))
                if (accessToken != null) {
                    emitter.onSuccess(accessToken)
                } else {
                    openLoginActivity()
                }
            }

            override fun OnTokenRefreshFailed(exception: FacebookException?) {
                Timber.d("[SNS] FACEBOOK ACCESS TOKEN FAIL : " + exception?.message)
                openLoginActivity()
            }

            /**
             * Open login activity
             */
            private fun openLoginActivity() {
                // The callback is registered right after login starts. FacebookLoginCallback then
                // completes this same emitter with the token or an error.
                LoginManager.getInstance()
                    .apply {
                        when (val host: Any = activity) {
                            is Activity -> logInWithReadPermissions(
                                host,
                                listOf("email", "public_profile")
                            )
                            is Fragment -> logInWithReadPermissions(
                                host,
                                listOf("email", "public_profile")
                            )
                        }
                    }
                    .registerCallback(callbackManager, FacebookLoginCallback(emitter))
            }

        })
    }

    /**
     * Fetch social media information
     *
     * @param accessToken - Access token
     */
    private fun fetchSocialMediaInfo(accessToken: AccessToken) =
        Single.just(accessToken)
            .map {
                // Only the token string is carried forward; other AccessToken fields are not
                // included.
                SocialMediaInfo(
                    provider = "facebook",
                    token = it.token
                )
            }

    /**
     * Share link
     *
     * @param shareUrl - Link URL
     * @param accessToken - FB access token
     */
    private fun launchShareDialog(
        shareUrl: String,
        accessToken: AccessToken
    ): Single<Pair<Sharer.Result, String>> =
        Single.create { emitter ->
            if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                ShareDialog(activity)
                    .apply {
                        // The callback is registered on callbackManager before the dialog is
                        // shown, so the forwarded result has a receiver.
                        registerCallback(callbackManager, object :
                            FacebookCallback<Sharer.Result> {

                            override fun onSuccess(result: Sharer.Result) {
                                // Pairs the share result with the user id from the token that was
                                // fetched before the dialog opened.
                                emitter.onSuccess(result to accessToken.userId)
                            }

                            override fun onCancel() {
                                // Cancelling the dialog reuses the login cancel exception type, so
                                // subscribers handle both cancels alike.
                                emitter.onError(SnsLoginCancelException("Canceled Share Dialog"))
                            }

                            override fun onError(error: FacebookException) {
                                Timber.e(error)
                                emitter.onError(error)
                            }

                        })
                        // Show the share dialog
                        show(
                            ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse(shareUrl))
                                .build()
                        )
                    }
            } else {
                // When the device cannot show a link share dialog, no dialog opens and the Single
                // fails with a generic exception.
                emitter.onError(Exception("cancel"))
            }
        }

    /**
     * Returns whether callbackManager consumed this result, which lets the caller decide whether
     * to dispatch it further.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        callbackManager.onActivityResult(requestCode, resultCode, data)

}
