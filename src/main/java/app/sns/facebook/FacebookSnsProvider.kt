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
import com.facebook.login.w_2
import com.facebook.share.model.ShareLinkContent
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import h4.i_2
import h4.k_2

/**
 * Login and share results reach loginManager only through onActivityResult, so the host activity
 * must forward them.
 */
internal class FacebookSnsProvider(private val activity: Activity) : SnsLoginProvider {

    // Login callback manager
    private val loginManager by lazy { i_2.a_2.a() }

    override fun getSocialMediaInfo(): Single<SocialMediaInfo> =
        fetchAccessToken()
            .m { accessToken ->
                fetchSocialMediaInfo(accessToken)
            }

    /**
     * Sharing always fetches a token first, so a logged-out user logs in before the dialog opens.
     */
    override fun shareLink(shareUrl: String): Single<Pair<L4.a_2, String>> =
        fetchAccessToken().m { accessToken ->
            launchShareDialog(shareUrl, accessToken)
        }

    override fun logout() {
        Timber.i("[SNS] FACEBOOK LOGOUT!!")
        w_2.j.c().o()
    }

    private fun fetchAccessToken(): Single<AccessToken> =
        Single.c { emitter -> emitAccessToken(emitter) }

    /**
     * Emit access token
     *
     * @param emitter - Single emitter
     */
    private fun emitAccessToken(emitter: SingleEmitter<AccessToken>) {
        // A non-null token is emitted directly; a null token or any failure falls back to
        // interactive login, whose outcome then goes to the same emitter.
        AccessToken.o(object : AccessToken.b_2 {

            override fun b(accessToken: AccessToken?) {
                Timber.d("[SNS] REFRESH ACCESS TOKEN : " + (accessToken != null))
                if (accessToken != null) {
                    emitter.onSuccess(accessToken)
                } else {
                    openLoginActivity()
                }
            }

            override fun a(exception: FacebookException?) {
                Timber.d("[SNS] FACEBOOK ACCESS TOKEN FAIL : " + exception?.message)
                openLoginActivity()
            }

            /**
             * Open login activity
             */
            private fun openLoginActivity() {
                w_2.j.c()
                    .apply {
                        when (val host: Any = activity) {
                            is Activity -> m(
                                host,
                                listOf("email", "public_profile")
                            )
                            is Fragment -> n(
                                host,
                                listOf("email", "public_profile")
                            )
                        }
                    }
                    .s(loginManager, FacebookLoginCallback(emitter))
            }

        })
    }

    /**
     * Fetch social media information
     *
     * @param accessToken - Access token
     */
    private fun fetchSocialMediaInfo(accessToken: AccessToken) =
        Single.o(accessToken)
            .p {
                // Only the token string is passed on; no profile fields are read here.
                SocialMediaInfo(
                    socialType = "facebook",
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
    ): Single<Pair<L4.a_2, String>> =
        Single.c { emitter ->
            if (N4.a_2.k.d(ShareLinkContent::class.java)) {
                N4.a_2(activity)
                    .apply {
                        // The callback is registered on loginManager before the dialog is shown,
                        // so the forwarded result has a receiver.
                        h(loginManager, object :
                            k_2<L4.a_2> {

                            override fun onSuccess(result: L4.a_2) {
                                // userId comes from the token fetched before sharing, not from the
                                // share result.
                                emitter.onSuccess(result to accessToken.userId)
                            }

                            override fun onCancel() {
                                // Dismissing the dialog is reported like a login cancel.
                                emitter.b(SnsLoginCancelException("Canceled Share Dialog"))
                            }

                            override fun a(error: FacebookException) {
                                Timber.e(error)
                                emitter.b(error)
                            }

                        })
                        // Show the share dialog
                        j(
                            ShareLinkContent.a_2()
                                .h(Uri.parse(shareUrl))
                                .n()
                        )
                    }
            } else {
                // When ShareLinkContent cannot be shown, a plain Exception is emitted instead of
                // SnsLoginCancelException.
                emitter.b(Exception("cancel"))
            }
        }

    /**
     * One manager serves both login and share, so this Boolean covers both flows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        loginManager.onActivityResult(requestCode, resultCode, data)

}
