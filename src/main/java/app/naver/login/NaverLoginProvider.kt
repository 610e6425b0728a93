package app.naver.login

import android.annotation.SuppressLint
import android.app.Activity
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import com.lornera.wadiz.sns.naver.WadizNaverException
import hc.a_2
import hc.c_2
import jd.p_2
import jd.q_2

class NaverLoginProvider(private val activity: Activity) : LoginProvider {
    private val loginClient by lazy { createLoginClient() }

    /**
     * Runs on construction and forces the lazy client, so it receives the OAuth id, secret and app
     * name from resources before any login or logout.
     */
    init {
        loginClient.f(
            activity,
            activity.getString(R.string.naver_oauth_Id),
            activity.getString(R.string.naver_oauth_cli),
            activity.getString(R.string.naver_app_name)
        )
    }

    private fun createLoginClient(): a_2 = a_2.b()

    override fun login(): p_2<SocialMediaInfo> =
        requestLogin(activity)
            .q(Gd.a_2.c())
            .m {
                buildSocialInfo(it)
            }


    override fun logout() {
        loginClient.j(activity)
    }

    private fun requestLogin(activity: Activity): p_2<Boolean> {

        return p_2.c<Boolean> { startLogin(activity, it) }
            .w(ld.a_2.a())
    }

    private fun startLogin(activity: Activity, emitter: q_2<Boolean>) {
        // Each attempt gets a fresh callback bound to that attempt's emitter.
        val callback = NaverLoginCallback(emitter)
        loginClient.l(activity, callback)
    }

    private fun buildSocialInfo(success: Boolean): p_2<SocialMediaInfo> {
        // A false result becomes WadizNaverException carrying the client's error code, so failure
        // reaches subscribers as an error, not a value.
        if (!success) {
            val errorCode = loginClient.c(activity).d()
            throw WadizNaverException(errorCode)
        }
        return p_2.o(
            SocialMediaInfo(
                "naver",
                accessToken = loginClient.a(activity)
            )
        )
    }

    @SuppressLint("HandlerLeak")
    class NaverLoginCallback(private val emitter: q_2<Boolean>) : c_2() {
        override fun a(success: Boolean) {
            emitter.onSuccess(success)
        }
    }
}
