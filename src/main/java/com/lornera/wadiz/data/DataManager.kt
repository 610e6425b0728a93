/*
 * Combines the local preference helper and nine remote API interfaces into one contract, and adds
 * shared app state on top of them. Login status is offered as an Rx Subject, a StateFlow and an
 * ObservableBoolean; password-lock and Apple-login state, refresh signals as LiveData, and launch
 * and deep-link values sit beside it. Implementations supply all of these members. The only method
 * given a body here reads the "_waid" cookie from the WebView CookieManager, so it sees cookies
 * set by pages loaded in the app's WebViews.
 */
package com.lornera.wadiz.data

import io.reactivex.rxjava3.subjects.Subject
import android.webkit.CookieManager
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.data.local.PreferenceHelper
import com.lornera.wadiz.data.remote.WadizAnalyticsAPIInterface
import com.lornera.wadiz.data.remote.WadizAppAPIInterface
import com.lornera.wadiz.data.remote.WadizDomainAPIInterface
import com.lornera.wadiz.data.remote.WadizMainAPIInterface
import com.lornera.wadiz.data.remote.WadizPlatformAPIInterface
import com.lornera.wadiz.data.remote.WadizServiceApiInterface
import com.lornera.wadiz.data.remote.WadizStoreApiInterface
import com.lornera.wadiz.data.remote.WadizStoreServiceApiInterface
import com.lornera.wadiz.data.remote.WadizWebAPIInterface
import com.lornera.wadiz.model.startup.StartupCommonCodeModel
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import kotlinx.coroutines.flow.MutableStateFlow

interface DataManager :
    PreferenceHelper,
    WadizAppAPIInterface,
    WadizMainAPIInterface,
    WadizAnalyticsAPIInterface,
    WadizDomainAPIInterface,
    WadizWebAPIInterface,
    WadizServiceApiInterface,
    WadizStoreApiInterface,
    WadizPlatformAPIInterface,
    WadizStoreServiceApiInterface {

    val isLoginOb: Subject<Boolean>

    val isLoginFlow: MutableStateFlow<Boolean>

    val changedLogin: Subject<Boolean>

    val isLogin: ObservableBoolean

    val passwordLock: MutableStateFlow<Boolean>

    val appleLoginInfo: LiveData<SocialMediaInfo>

    val shouldReloadMyEventBannerOb: LiveData<Boolean>

    val shouldRefreshUserInfoOb: LiveData<Boolean>

    fun setPasswordLock()

    fun appleLoginInfo(info: SocialMediaInfo?)
    fun clearLoginData()

    // Returns the value of the "_waid" cookie stored for the given URL, or null if absent.
    fun getWaIdCookieValue(url: String): String? {
        // Splits the cookie string on ';', trims each pair and takes the first one whose name
        // matches case-insensitively; e.g. "a=1; _WAID=x=y" yields "x=y", because only the first
        // '=' is cut off.
        return CookieManager.getInstance().getCookie(url)
            ?.split(";")?.map { it.trim() }
            ?.find { it.startsWith("_waid=", ignoreCase = true) }?.substringAfter("=")
    }
    fun removeCookies()
    val investCount: ObservableBoolean

    val isRewardAccount: Boolean

    val startupCommonCode: MutableLiveData<StartupCommonCodeModel>

    var isAppLaunched: Boolean

    val deferredDeeplink: ObservableField<String>
}
