/*
 * A single DataManager instance, built through SingletonHolder, answers three kinds of calls.
 * Account and device settings are read from and written to WadizPreference or
 * WadizAbsolutePreference, passing the held application context. The login flag is mirrored into
 * four observers, and publishLogin keeps them in step. saveIsLogIn and clearAllPreferences are the
 * only callers of publishLogin. Remote calls go through the delegated API interfaces, each backed
 * by a proxy from lazyService, which builds its Retrofit service on the first call to that
 * interface.
 */
package com.lornera.wadiz.data

import android.content.Context
import android.webkit.CookieManager
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.ServerEnvironment
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.data.local.PreferenceHelper
import com.lornera.wadiz.data.local.WadizAbsolutePreference
import com.lornera.wadiz.data.local.WadizPreference
import com.lornera.wadiz.data.remote.WadizAnalyticsAPIInterface
import com.lornera.wadiz.data.remote.WadizAnalyticsAPIProvider
import com.lornera.wadiz.data.remote.WadizAppAPIInterface
import com.lornera.wadiz.data.remote.WadizAppAPIProvider
import com.lornera.wadiz.data.remote.WadizDomainAPIInterface
import com.lornera.wadiz.data.remote.WadizDomainAPIProvider
import com.lornera.wadiz.data.remote.WadizMainAPIInterface
import com.lornera.wadiz.data.remote.WadizMainAPIProvider
import com.lornera.wadiz.data.remote.WadizPlatformAPIInterface
import com.lornera.wadiz.data.remote.WadizPlatformApiProvider
import com.lornera.wadiz.data.remote.WadizServiceAPIProvider
import com.lornera.wadiz.data.remote.WadizServiceApiInterface
import com.lornera.wadiz.data.remote.WadizStoreApiInterface
import com.lornera.wadiz.data.remote.WadizStoreApiProvider
import com.lornera.wadiz.data.remote.WadizStoreServiceApiInterface
import com.lornera.wadiz.data.remote.WadizStoreServiceApiProvider
import com.lornera.wadiz.data.remote.WadizWebAPIInterface
import com.lornera.wadiz.data.remote.WadizWebAPIProvider
import com.lornera.wadiz.model.startup.StartupCommonCodeModel
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.ResponseLogIn
import com.lornera.wadiz.network.dto.home.BaseCardType
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.flow.MutableStateFlow
import util.singleton.SingletonHolder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * The app's DataManager: preferences through WadizPreference / WadizAbsolutePreference, the login
 * state, and the remote API interfaces, each served by a Retrofit service that its provider builds
 * on first use (ServerEnvironment itself reads this instance, so nothing remote is built here).
 */
class DataManagerImpl private constructor(
    private val context: Context,
    private val appApi: WadizAppAPIInterface = lazyService(WadizAppAPIInterface::class.java, {
        /**
         * appApi is a constructor parameter, not only a delegate, so that logout can call
         * appApi.logout() directly. The CDN URL and the BaseMakerCardType Moshi are read once,
         * when the first App API call builds the service. The built service is kept, so a later
         * server-mode change does not move an interface that has already been used.
         */
        WadizAppAPIProvider.getInstance()
            .makeRetrofit(ServerEnvironment.getServerMode2().cdnUrl, BaseMakerCardType.createMoshi())
    }),
) : DataManager,
    WadizAppAPIInterface by appApi,
    WadizMainAPIInterface by lazyService(WadizMainAPIInterface::class.java, {
        // Every delegate below is a separate proxy with its own lazily built Retrofit. Each one
        // reads getServerMode2() at its own first call, so different interfaces can be built at
        // different times.
        WadizMainAPIProvider.getInstance().makeRetrofit(ServerEnvironment.getServerMode2().webUrl)
    }),
    WadizAnalyticsAPIInterface by lazyService(WadizAnalyticsAPIInterface::class.java, {
        WadizAnalyticsAPIProvider.getInstance().makeRetrofit(ServerEnvironment.getServerMode2().termsUrl)
    }),
    WadizDomainAPIInterface by lazyService(WadizDomainAPIInterface::class.java, {
        // The Domain and Web interfaces both point at baseUrl, but they come from different
        // providers and so get separate Retrofit instances.
        WadizDomainAPIProvider.getInstance().makeRetrofit(ServerEnvironment.getServerMode2().baseUrl)
    }),
    WadizWebAPIInterface by lazyService(WadizWebAPIInterface::class.java, {
        WadizWebAPIProvider.getInstance().makeRetrofit(ServerEnvironment.getServerMode2().baseUrl)
    }),
    WadizServiceApiInterface by lazyService(WadizServiceApiInterface::class.java, {
        // The Service and StoreService interfaces share apiUrl, each through its own provider.
        WadizServiceAPIProvider.getInstance().makeRetrofit(ServerEnvironment.getServerMode2().apiUrl)
    }),
    WadizStoreApiInterface by lazyService(WadizStoreApiInterface::class.java, {
        WadizStoreApiProvider.getInstance().makeRetrofit(ServerEnvironment.getServerMode2().cdnUrl)
    }),
    WadizPlatformAPIInterface by lazyService(WadizPlatformAPIInterface::class.java, {
        // Unlike most of the delegates, the Platform interface is built with BaseCardType's Moshi
        // and the privacy URL.
        WadizPlatformApiProvider.getInstance()
            .makeRetrofit(ServerEnvironment.getServerMode2().privacyUrl, BaseCardType.createMoshi())
    }),
    WadizStoreServiceApiInterface by lazyService(WadizStoreServiceApiInterface::class.java, {
        WadizStoreServiceApiProvider.getInstance().makeRetrofit(ServerEnvironment.getServerMode2().apiUrl)
    }) {

    /**
     * getInstance() without a context (ServerEnvironment) falls back to the application context.
     */
    companion object : SingletonHolder<DataManagerImpl, Context>({
        /**
         * Any context passed in is reduced to its applicationContext. The singleton lives for the
         * process, so holding an Activity here would keep that Activity in memory.
         */
        DataManagerImpl((it ?: WadizApplication.getAppContext()).applicationContext)
    }) {
        /** A declined push-settings dialog is offered again after this long. */
        private val PUSH_DIALOG_PAUSE = TimeUnit.DAYS.toMillis(30)
    }

    // Both preference accessors call getInstance() on every use instead of caching a reference.
    private val prefs: WadizPreference get() = WadizPreference.getInstance()
    private val absolutePrefs: WadizAbsolutePreference get() = WadizAbsolutePreference.getInstance()

    // ---------------------------------------------------------------- login state

    override val isLogin = ObservableBoolean(prefs.loadIsLogIn(context))
    // The StateFlow and the BehaviorSubject below are seeded from isLogin at construction, so all
    // mirrors start with the same stored flag.
    override val isLoginFlow = MutableStateFlow(isLogin.get())
    // The BehaviorSubject replays the current login flag to each new subscriber. toSerialized
    // allows onNext to be called from any thread.
    override val isLoginOb: Subject<Boolean> = BehaviorSubject.createDefault(isLogin.get()).toSerialized()
    // changedLogin has no initial value and emits only on actual transitions after subscription,
    // since publishLogin drops repeats.
    override val changedLogin: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()
    // passwordLock starts false. setPasswordLock raises it, and only clearLoginData lowers it
    // again.
    override val passwordLock = MutableStateFlow(false)

    private val appleLogin = MutableLiveData<SocialMediaInfo?>()

    // The unchecked cast exposes the same nullable LiveData under a non-null type. Observers still
    // receive null when appleLoginInfo(null) is posted.
    @Suppress("UNCHECKED_CAST")
    override val appleLoginInfo: LiveData<SocialMediaInfo> = appleLogin as LiveData<SocialMediaInfo>
    override val shouldReloadMyEventBannerOb: LiveData<Boolean> = MutableLiveData(false)
    // Both flags start at false, and this class never changes them after that.
    override val shouldRefreshUserInfoOb: LiveData<Boolean> = MutableLiveData(false)
    override val investCount = ObservableBoolean(false)
    // startupCommonCode is empty until a caller sets it.
    override val startupCommonCode = MutableLiveData<StartupCommonCodeModel>()
    override var isAppLaunched: Boolean = false
    override val deferredDeeplink = ObservableField<String>()

    /** An account that has not finished the equity (investment) sign-up. */
    override val isRewardAccount: Boolean
        get() = getEquityJoinStatus().let { it.isEmpty() || it.startsWith("joinStep") }

    override fun setPasswordLock() {
        passwordLock.value = true
    }

    // postValue can be called from a background thread, and delivery happens on the main thread.
    // Several posts made before delivery reach observers only as the last value.
    override fun appleLoginInfo(info: SocialMediaInfo?) {
        appleLogin.postValue(info)
    }

    // The early return makes a repeated value a no-op: saveIsLogIn(true) while already signed in
    // emits nothing on any mirror. isLogin is set first, so an observer reading isLogin.get() from
    // the flow or subject callbacks sees the new value.
    private fun publishLogin(login: Boolean) {
        if (isLogin.get() == login) return
        isLogin.set(login)
        isLoginFlow.value = login
        isLoginOb.onNext(login)
        changedLogin.onNext(login)
    }

    // The auth key and session token are blanked, and the user id becomes "-1", which
    // loadUserIdToLong reads back as -1L. The encrypted id becomes -1L. Profile values such as
    // email and nickname are left stored. The last-version flag is saved again with its own
    // current value, so only the login flag changes. Observers are notified last, after the stored
    // values are already cleared.
    override fun clearLoginData() {
        prefs.saveAuthKey(context, "")
        prefs.saveSessionToken(context, "")
        prefs.saveUserId(context, "-1")
        prefs.saveEncUserId(context, -1L)
        passwordLock.value = false
        removeCookies()
        saveIsLogIn(false, loadIsLastVersion())
    }

    /** The server is asked to end the session, then the stored one goes either way: its callers (settings, my page, e-mail auth) go on signed out. */
    override fun logout(): Single<BaseResponse> = appApi.logout().doOnEvent { _, _ -> clearLoginData() }

    override fun removeCookies() {
        // removeAllCookies runs asynchronously, and with a null callback the removal is not
        // awaited before the next step.
        CookieManager.getInstance().removeAllCookies(null)
    }

    // Every profile field is written before saveIsLogIn(true), so an observer reacting to the
    // login change already reads the new profile. The profile entry is filled from nickName. A
    // null point or coupon is stored as null through the safe call.
    override fun setResponseLogin(response: ResponseLogIn) {
        prefs.saveUserId(context, response.userId)
        prefs.saveEncUserId(context, response.encUserId)
        prefs.saveEmail(context, response.userName)
        prefs.saveNickName(context, response.nickName)
        prefs.saveProfile(context, response.nickName)
        prefs.saveUserPhotoUrl(context, response.userPhotoUrl)
        prefs.saveIsLinkedFacebook(context, response.isLinkedFacebook())
        prefs.saveIsLinkedKakao(context, response.isLinkedKakao())
        prefs.saveIsLinkedGoogle(context, response.isLinkedGoogle())
        prefs.saveIsLinkedNaver(context, response.isLinkedNaver())
        prefs.saveAccountType(context, response.accountType)
        prefs.saveAccountTypeName(context, response.accountTypeName)
        prefs.saveValidMobile(context, response.isValidMobileNumber())
        prefs.saveMobile(context, response.getMobileNumber())
        prefs.saveIsCorporation(context, response.isCorporation())
        prefs.saveIsMaker(context, response.isMaker())
        prefs.saveEmailAuth(context, response.emailAuth)
        prefs.saveMyPoint(context, response.point?.toString())
        prefs.saveMyCoupon(context, response.coupon?.toString())
        prefs.setLoginByPassword(context, response.isLoginByPassword())
        prefs.setRealName(context, response.realName)
        prefs.setLoginMode(context, response.loginMode)
        saveIsLogIn(true, loadIsLastVersion())
    }

    // ---------------------------------------------------------------- PreferenceHelper

    override fun setAvailableDownloadWelcomeCoupon(isAvailableDownloadWelcomeCoupon: Boolean) =
        prefs.setAvailableDownloadWelcomeCoupon(context, isAvailableDownloadWelcomeCoupon)
    override fun getAvailableDownloadWelcomeCoupon() = prefs.getAvailableDownloadWelcomeCoupon(context)
    override fun loadUserId() = prefs.loadUserId(context)
    // Any id that does not parse as a number maps to -1L, matching the "-1" that clearLoginData
    // writes. For example, "123" gives 123 and "" gives -1.
    override fun loadUserIdToLong() = loadUserId().toLongOrNull() ?: -1L
    override fun loadAuthKey() = prefs.loadAuthKey(context)
    override fun getUUID() = prefs.getUUID(context)
    override fun getMainAccessDate() = absolutePrefs.getMainAccessDate(context)
    override fun setMainAccessDate(date: String) = absolutePrefs.setMainAccessDate(context, date)
    // The birthday download date is kept in WadizAbsolutePreference, not WadizPreference.
    override var birthdayDownloadDate: String
        get() = absolutePrefs.getBirthdayDownloadDate(context)
        set(value) = absolutePrefs.setBirthdayDownloadDate(context, value)
    override fun setLoginMode(mode: String) = prefs.setLoginMode(context, mode)
    override fun getLoginMode() = prefs.getLoginMode(context)
    override fun saveAuthKey(data: String?) = prefs.saveAuthKey(context, data)
    override fun getWadiId() = prefs.getWadiId(context)
    override fun setWadiId(id: String) = prefs.setWadiId(context, id)
    override fun loadEmail() = prefs.loadEmail(context)
    override fun loadMobile() = prefs.loadMobile(context)
    override fun loadProfile() = prefs.loadProfile(context)
    override fun loadMyPoint() = prefs.loadMyPoint(context)
    override fun loadMyCoupon() = prefs.loadMyCoupon(context)
    override fun loadAccountType() = prefs.loadAccountType(context)
    override fun loadAccountTypeName() = prefs.loadAccountTypeName(context)
    override fun loadEmailAuth() = prefs.loadEmailAuth(context)
    override fun loadIsLinkedFacebook() = prefs.loadIsLinkedFacebook(context)
    override fun loadIsLinkedKakao() = prefs.loadIsLinkedKakao(context)
    override fun loadIsLinkedGoogle() = prefs.loadIsLinkedGoogle(context)
    override fun loadIsLinkedNaver() = prefs.loadIsLinkedNaver(context)
    override fun loadTwitterId() = prefs.loadTwitterId(context)
    override fun loadTwitterSecret() = prefs.loadTwitterSecret(context)
    override fun loadNickName() = prefs.loadNickName(context)
    override fun loadIsCorporation() = prefs.loadIsCorporation(context)
    override fun loadIsMaker() = prefs.loadIsMaker(context)
    override fun loadValidMobile() = prefs.loadValidMobile(context)
    override fun loadID() = prefs.loadID(context)
    override fun loadIsFirstTime() = prefs.loadIsFirstTime(context)
    override fun saveID(ID: String) = prefs.saveID(context, ID)
    override fun loadIsLastVersion() = prefs.loadIsLastVersion(context)
    override fun saveIsFirstTime(isFirstTime: Boolean?) = prefs.saveIsFirstTime(context, isFirstTime)
    override fun saveIsLastVersion(isLastVersion: Boolean?) = prefs.saveIsLastVersion(context, isLastVersion)
    override fun loadSessionToken(): String? = prefs.loadSessionToken(context)
    override fun loadEncUserId() = prefs.loadEncUserId(context)
    override fun saveSessionToken(sessionToken: String) = prefs.saveSessionToken(context, sessionToken)
    override fun saveIsLinkedFacebook(isLinkedFacebook: Boolean?) = prefs.saveIsLinkedFacebook(context, isLinkedFacebook)
    override fun saveIsLinkedKakao(isLinkedFacebook: Boolean?) = prefs.saveIsLinkedKakao(context, isLinkedFacebook)
    override fun saveIsLinkedGoogle(isLinkedGoogle: Boolean?) = prefs.saveIsLinkedGoogle(context, isLinkedGoogle)
    override fun saveIsLinkedNaver(isLinkedNaver: Boolean?) = prefs.saveIsLinkedNaver(context, isLinkedNaver)
    override fun saveTwitterToken(token: String) = prefs.saveTwitterToken(context, token)
    override fun loadTwitterToken() = prefs.loadTwitterToken(context)
    override fun saveTwitterSecret(token: String) = prefs.saveTwitterSecret(context, token)
    override fun saveTwitterId(twitterId: String) = prefs.saveTwitterId(context, twitterId)
    override fun saveTwitterName(twitterId: String) = prefs.saveTwitterName(context, twitterId)
    override fun saveSessionId(sessionId: String?) = prefs.saveSessionId(context, sessionId)
    override fun loadSessionId() = prefs.loadSessionId(context)
    override fun loadUserPhotoUrl() = prefs.loadUserPhotoUrl(context)
    override fun saveMyPoint(myPoint: String) = prefs.saveMyPoint(context, myPoint)
    override fun saveMyCoupon(myCoupol: String) = prefs.saveMyCoupon(context, myCoupol)
    override fun saveValidMobile(isValidMobile: Boolean?) = prefs.saveValidMobile(context, isValidMobile)
    override fun saveEmailAuth(emailAuth: String) = prefs.saveEmailAuth(context, emailAuth)
    override fun saveEmail(email: String) = prefs.saveEmail(context, email)
    override fun saveMobile(mobile: String) = prefs.saveMobile(context, mobile)
    override fun loadIsLogIn() = prefs.loadIsLogIn(context)

    // Both values are written before notifying. A null isLogIn is passed on to the stored flag,
    // but nothing is published, so observers keep their last value.
    override fun saveIsLogIn(isLogIn: Boolean?, isLastVersion: Boolean) {
        prefs.saveIsLogIn(context, isLogIn)
        prefs.saveIsLastVersion(context, isLastVersion)
        isLogIn?.let { publishLogin(it) }
    }

    override fun saveNickName(nickName: String) = prefs.saveNickName(context, nickName)
    override fun getADID() = prefs.getADID(context)
    override fun setADID(value: String) = prefs.setADID(context, value)

    /** Signs out: the stored login and the cookies go, the device's own values stay. */
    override fun clear() = clearLoginData()

    // The whole WadizPreference store is wiped, including values that clearLoginData keeps.
    // WadizAbsolutePreference and the cookies are left as they are. Only the observers are then
    // told the user is signed out.
    override fun clearAllPreferences() {
        prefs.clearAll(context)
        publishLogin(false)
    }

    override fun clearID() = prefs.clearID(context)
    override fun getMyWadizMakerAccessDate() = absolutePrefs.getMyWadizMakerAccessDate(context)
    override fun setMyWadizMakerAccessDate(date: String) = absolutePrefs.setMyWadizMakerAccessDate(context, date)
    override fun getSignatureGuideAccessDate() = absolutePrefs.getSignatureGuideAccessDate(context)
    override fun setSignatureGuideAccessDate(date: Long) = absolutePrefs.setSignatureGuideAccessDate(context, date)
    // A missing stored date reads as an empty string rather than null.
    override fun getGnbWishAccessDate() = prefs.getGnbWishAccessDate(context) ?: ""
    override fun setGnbWishAccessDate(date: String) = prefs.setGnbWishAccessDate(context, date)
    override fun getAccessMainDate() = prefs.getAccessMainDate(context)
    override fun setAccessMainDate(date: Long) = prefs.setAccessMainDate(context, date)
    override fun setGnbFriendAccessDate(date: Long) = prefs.setGnbFriendAccessDate(context, date)
    override fun getGnbFriendAccessDate() = prefs.getGnbFriendAccessDate(context)
    override val keywordsHistory get() = absolutePrefs.getKeywordsHistory(context)
    override fun setKeywordHistory(history: String) = absolutePrefs.setKeywordHistory(context, history)
    override fun getRateRequestPopupDate() = prefs.getRateRequestPopupTime(context)
    override fun saveRateRequestPopupDate(value: Long) = prefs.saveRateRequestPopupTime(context, value)
    override fun enableWExternal() = absolutePrefs.enableWExternal(context)
    override fun setEnableWExternal(value: Boolean) = absolutePrefs.setEnableWExternal(value)
    override fun isShowMyPageTooltip() = absolutePrefs.isShowMyPageTooltip(context)
    override fun setShowMyPageTooltip(isShow: Boolean) = absolutePrefs.setShowMyPageTooltip(context, isShow)
    override fun isShowMyPageProjectExtends() = absolutePrefs.isShowMyPageProjectExtends(context)
    override fun setShowMyPageProjectExtends(isShow: Boolean) = absolutePrefs.setShowMyPageProjectExtends(context, isShow)
    override fun setShowTutorial() = absolutePrefs.setShowTutorial(context)
    override fun isShowTutorial() = absolutePrefs.isShowTutorial(context)
    override fun isTutorialComplete() = absolutePrefs.isTutorialComplete()
    override fun setTutorialComplete(value: Boolean) = absolutePrefs.setTutorialComplete(value)
    override fun setIsBindingCrashed(isCrashed: Boolean) = absolutePrefs.setIsBindingCrashed(context, isCrashed)
    override fun isBindingCrashed() = absolutePrefs.isBindingCrashed(context)
    override fun setIsShowQrIntro(isShow: Boolean) = absolutePrefs.setIsShowQrIntro(context, isShow)
    override fun isShowQrIntro() = absolutePrefs.getIsShowQrIntro(context)
    override fun getIsBrazeExternalIdSent() = prefs.isExternalIdSent(context)
    override fun saveBrazeExternalIdSent() = prefs.saveExternalIdSent(context)

    /** [key] is WadizPreference.LAST_NEGATIVE_INFO_SETTING_DATE or ..._MARKETING_SETTING_DATE. */
    override fun saveCurrentNegativeDate(key: String) {
        // The current time is stored as the moment the user declined the push setting.
        // canUseInfoPushDialog and canUseMarketingPushDialog measure from this value.
        val now = System.currentTimeMillis()
        // A key other than the two handled is ignored, and nothing is stored.
        when (key) {
            WadizPreference.LAST_NEGATIVE_INFO_SETTING_DATE -> prefs.setLastInfoPushNegativeDate(context, now)
            WadizPreference.LAST_NEGATIVE_MARKETING_SETTING_DATE -> prefs.setLastMarketingPushNegativeDate(context, now)
        }
    }

    override fun isFirstPurchase() = absolutePrefs.isFirstPurchase()
    override fun setFirstPurchase(value: Boolean) = absolutePrefs.setFirstPurchase(value)
    override fun isLoginByPassword() = prefs.isLoginByPassword(context)
    override fun setLoginByPassword(isLoginByPassword: Boolean?) = prefs.setLoginByPassword(context, isLoginByPassword)

    // The dialog is offered again only once strictly more than 30 days (2,592,000,000 ms) have
    // passed since the stored refusal. Declined at time T, the check is false at exactly T + 30
    // days and true one millisecond later.
    override fun canUseInfoPushDialog() =
        System.currentTimeMillis() - prefs.getLastInfoPushNegativeDate(context) > PUSH_DIALOG_PAUSE

    // This uses the same 30-day rule, measured from the last refusal of marketing push.
    override fun canUseMarketingPushDialog() =
        System.currentTimeMillis() - prefs.getLastMarketingPushNegativeDate(context) > PUSH_DIALOG_PAUSE

    override fun setRealName(realName: String) = prefs.setRealName(context, realName)
    override fun getRealName() = prefs.getRealName(context)
    override fun getEquityJoinStatus() = prefs.getEquityJoinStatus(context)
    override fun setEquityJoinStatus(status: String) = prefs.setEquityJoinStatus(context, status)
    override fun getEquityJoinStep() = prefs.getEquityJoinStep(context)
    override fun isSplash() = prefs.isSplash(context)
    override fun setSplash(isSplash: Boolean) = prefs.setSplash(context, isSplash)
    override fun setMyMenuType(isGeneral: Boolean) = prefs.setMyMenuType(context, isGeneral)
    override fun getMyMenuType() = prefs.getMyMenuType(context)
    // The status is mapped to "N" or "Y" through isRewardAccount. "", "joinStep2" and any other
    // "joinStep…" value give "N", and any other status gives "Y".
    override fun isEquityJoinStatusDone() = if (isRewardAccount) "N" else "Y"
    override fun hasShownAdminApproval() = prefs.hasShownAdminApproval(context)
    override fun saveHasShownAdminApproval() = prefs.saveHasShownAdminApproval(context)
    override fun getNoticePopupData(id: String) = absolutePrefs.getNoticePopupDate(context, id)
    override fun saveNoticePopupDate(id: String, time: Long) = absolutePrefs.saveNoticePopupDate(context, id, time)
    override fun setWexternalTime(time: Long) = prefs.setWexternalTime(context, time)
    override fun getWexternalTime() = prefs.getWexternalTime(context)
    override fun setPlusModalExhibitionMaxId(id: Long) = prefs.setPlusModalExhibitionMaxId(context, id)
}

/**
 * An implementation of [type] that hands every call to the Retrofit service [retrofit] builds on
 * the first call.
 */
private fun <T : Any> lazyService(type: Class<T>, retrofit: () -> retrofit2.Retrofit): T {
    // by lazy defaults to synchronized initialization, so concurrent first calls build the
    // Retrofit service only once.
    val service by lazy { retrofit().create(type) }
    // Every method call on the returned object reaches this handler, including toString, equals
    // and hashCode, so those calls also trigger the service build. For suspend functions, the
    // continuation travels in args to the Retrofit method.
    return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        try {
            // The proxy passes null args for parameterless methods, which become an empty spread.
            method.invoke(service, *(args ?: emptyArray()))
        } catch (e: InvocationTargetException) {
            // The reflection wrapper is unwrapped, so callers see the exception the Retrofit
            // service threw rather than InvocationTargetException.
            throw e.targetException
        }
    })
}
