/*
 * Keeps the app's small persistent settings and signed-in user details in one private
 * SharedPreferences file named after the class, behind a single instance created through the
 * companion's holder. Each public getter or setter picks a fixed key and passes it to one of a few
 * private helpers. Strings handled by saveString and loadString are AES-encrypted through
 * AesCipher. Booleans, longs and strings handled by getString and putString are stored as plain
 * values. A key must always be read with the helper family that wrote it. Most setters that take a
 * nullable value leave the stored value untouched on null, and most writes use apply, with a few
 * using commit.
 */
package com.lornera.wadiz.data.local

import android.content.Context
import app.adid.AdidProvider
import app.adid.AdidProviderImpl
import app.deeplink.AesCipher
import util.singleton.SingletonHolder
import java.util.UUID

/**
 * The private constructor leaves the companion's factory lambda as the only place an instance is
 * created. The instance holds no state of its own besides the lazy ad-id provider, since every
 * value lives in the preferences file.
 */
class WadizPreference private constructor() {

    /**
     * The key strings below are the literal names written into the file, so changing one orphans
     * whatever was saved under the old name.
     */
    companion object : SingletonHolder<WadizPreference, Any>({ WadizPreference() }) {

        private const val SESSION_TOKEN = "SESSION_TOKEN"
        private const val SESSION_ID = "SESSION_ID"
        private const val AUTH_KEY = "AUTH_KEY"
        private const val EVENT_NAME = "EVENT_NAME"
        private const val WEXTERNAL_TIME = "WEXTERNAL_TIME"
        private const val PLUS_MODAL_EXHIBITION_MAX_ID = "PLUS_MODAL_EXHIBITION_MAX_ID"
        private const val APP_IDENTIFIER = "APP_IDENTIFIER"
        private const val IS_MAKER = "IS_MAKER"
        private const val ADID = "ADID"

        private const val IS_SHOW_EVENT = "IS_SHOW_EVENT"
        private const val IS_TERMS_FUNDING = "IS_TERMS_FUNDING"
        private const val IS_TERMS_INVEST = "IS_TERMS_INVEST"
        private const val IS_TERMS_STARTUP = "IS_TERMS_STARTUP"

        private const val IS_FIRST_TIME = "IS_FIRST_TIME"

        private const val WADI_ID = "WADI_ID"
        private const val EQUITY_JOIN_STATUS = "EQUITY_JOIN_STATUS"
        private const val JOIN_STEP = "JOIN_STEP"
        private const val LOGIN_MODE = "LOGIN_MODE"
        private const val MY_MENU_TYPE = "MY_MENU_TYPE"
        private const val ACCOUNT_TYPE = "ACCOUNT_TYPE"
        private const val ACCOUNT_TYPE_NAME = "ACCOUNT_TYPE_NAME"
        private const val IS_LOG_IN: String = "IS_LOG_IN"
        private const val ENC_USER_ID = "ENC_USER_ID"
        private const val USER_ID = "USER_ID"
        private const val PROFILE = "PROFILE"
        private const val USER_PHOTO_URL = "USER_PHOTO_URL"
        private const val NICK_NAME = "NICK_NAME"
        private const val REAL_NAME = "REAL_NAME"
        private const val EMAIL = "EMAIL"
        private const val EMAIL_AUTH = "EMAIL_AUTH"
        private const val LINKED_FACEBOOK = "LINKED_FACEBOOK"
        private const val LINKED_GOOGLE = "LINKED_GOOGLE"
        private const val LINKED_KAKAO = "LINKED_KAKAO"
        private const val LINKED_NAVER = "LINKED_NAVER"
        private const val TWITTER_ID = "TWITTER_ID"
        private const val TWITTER_SECRET = "TWITTER_SECRET"
        private const val TWITTER_NAME = "TWITTER_NAME"
        private const val TWITTER_TOKEN = "TWITTER_TOKEN"
        private const val VALID_MOBILE = "VALID_MOBILE"
        private const val MOBILE = "MOBILE"
        private const val IS_CORPORATION = "IS_CORPORATION"
        private const val IS_BRAZE_EXTERNAL_ID_SENT = "IS_BRAZE_EXTERNAL_ID_SENT"
        private const val MY_COUPON = "MY_COUPON"
        private const val MY_POINT = "MY_POINT"
        private const val MAIN_ACCESS_DATE = "MAIN_ACCESS_DATE"
        private const val GNB_FRIEND_ACCESS_DATE = "GNB_FRIEND_ACCESS_DATE"
        private const val GNB_WISH_ACCESS_DATE = "GNB_WISH_ACCESS_DATE"
        private const val AVAILABLE_DOWNLOAD_WELCOME_COUPON = "AVAILABLE_DOWNLOAD_WELCOME_COUPON"
        private const val INTRO_DATA = "INTRO_DATA"
        private const val IS_LAST_VERSION = "IS_LAST_VERSION"
        private const val IS_SPLASH = "IS_SPLASH"

        private const val POPUP_RATE_ID = "POPUP_RATE_ID"
        private const val STARTUP_ADMIN_APPROVE_GUIDE = "STARTUP_ADMIN_APPROVE_GUIDE"
        private const val IS_SHOW_MYPAGE_TOOLTIP = "IS_SHOW_MYPAGE_TOOLTIP"
        private const val IS_SHOW_MYPAGE_SUPPORTER_MODE = "IS_SHOW_MYPAGE_SUPPORTER_MODE"
        private const val IS_LOGIN_BY_PASSWORD = "IS_LOGIN_BY_PASSWORD"
        private const val RECOBELL_PC_ID = "RECOBELL_PC_ID"
        private const val SAVE_ID = "SAVE_ID"
        private const val TITLE_ASSETS = "TITLE_ASSETS"

        // These two keys are public, unlike the rest, so code outside this class can refer to the
        // same names the negative-setting date getters and setters use.
        const val LAST_NEGATIVE_INFO_SETTING_DATE = "LAST_NEGATIVE_INFO_SETTING_DATE"
        const val LAST_NEGATIVE_MARKETING_SETTING_DATE = "LAST_NEGATIVE_MARKETING_SETTING_DATE"
        // Serves as the preferences file name for every read and write here, and is derived from
        // the class's simple name. Renaming the class would point all calls at a different, empty
        // file.
        private val TAG = WadizPreference::class.java.simpleName
    }

    private fun getBoolean(context: Context, key: String, default: Boolean) =
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getBoolean(key, default)

    private fun getLong(context: Context, key: String, default: Long) =
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getLong(key, default)

    /**
     * Unlike loadString, this returns the raw stored text with no decryption. The platform API
     * declares the result nullable, which is why getWadiId adds an elvis.
     */
    private fun getString(context: Context, key: String) =
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString(key, "")

    // Stored values are encrypted; the default value is returned as is.
    private fun loadString(context: Context, key: String, default: String = ""): String {
        // The !! relies on the non-null default: when the key is missing, getString hands back
        // default itself.
        val encryptedValue =
            context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString(key, default)!!

        try {
            // Comparing with default is what lets an absent key skip decryption. For example,
            // loadMyCoupon with nothing saved gets "0" back directly. A stored value that happened
            // to equal default would also be returned undecrypted.
            if (encryptedValue != default) return AesCipher.decrypt(encryptedValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached both for the default and after decryption throws. In the second case the caller
        // receives the stored text exactly as it sits in the file.
        return encryptedValue
    }

    private fun putBoolean(
        context: Context,
        key: String,
        bool: Boolean?,
        isSync: Boolean = false
    ) {
        // A null flag writes nothing, so the previous value or the reader's default stays. For
        // example, saveIsMaker(context, null) after saveIsMaker(context, true) still leaves
        // loadIsMaker returning true.
        bool?.let { flag ->
            val editor = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().apply {
                putBoolean(key, flag)
            }

            // commit writes to disk before returning, while apply updates the in-memory copy at
            // once and writes in the background. The boolean result of commit is discarded here.
            if (isSync) editor.commit()
            else editor.apply()
        }
    }

    private fun putInt(
        context: Context,
        key: String,
        int: Int?,
        isSync: Boolean = false
    ) {
        int?.let { count ->
            val editor = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().apply {
                putInt(key, count)
            }

            if (isSync) editor.commit()
            else editor.apply()
        }
    }

    /**
     * Kotlin picks this non-null overload for a plain Long argument, as in setAccessMainDate, and
     * it always writes with apply.
     */
    private fun putLong(context: Context, key: String, long: Long) {
        val editor = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().apply {
            putLong(key, long)
        }

        editor.apply()
    }

    /**
     * This nullable overload is chosen when the argument is Long? or isSync is passed, as in
     * saveEncUserId. A null value writes nothing.
     */
    private fun putLong(
        context: Context,
        key: String,
        long: Long?,
        isSync: Boolean = false
    ) {
        long?.let {
            val editor = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().apply {
                putLong(key, it)
            }

            if (isSync) editor.commit()
            else editor.apply()
        }
    }

    /**
     * Writes the string unencrypted, so its keys must be read back with getString, not loadString.
     */
    private fun putString(context: Context, key: String, string: String) {
        val editor = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit()

        editor.putString(key, string).apply()
    }

    /**
     * Deleting the key makes later reads fall back to whatever default their getter passes.
     */
    private fun removePreferences(context: Context, key: String) {
        val editor = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().apply {
            remove(key)
        }

        editor.apply()
    }

    private fun saveString(
        context: Context,
        key: String,
        value: String? = null,
        isSync: Boolean = false
    ) {
        // A null value means no write at all. Encryption runs before the editor is opened, so if
        // AesCipher throws, the exception is only printed and the old stored value remains.
        value?.let { originalString ->
            try {
                val encryptedValue = AesCipher.encrypt(originalString)

                val editor = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().apply {
                    putString(key, encryptedValue)
                }
                if (isSync) editor.commit() else editor.apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Removes every key in this file, including the app identifier, the login flag and the saved
     * login id. It uses commit, so the wipe is on disk before returning. The next getUUID call
     * then has to build a new identifier.
     */
    fun clearAll(context: Context) {
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().apply {
            clear()
        }.commit()
    }

    /**
     * Uses the literal key, which equals the SAVE_ID constant, so saveID, loadID and clearID share
     * one entry.
     */
    fun loadID(context: Context) = loadString(context, "SAVE_ID")

    /**
     * Returns the text "0" when nothing has been saved, since loadString returns its default
     * undecrypted; loadMyPoint behaves the same way.
     */
    fun loadMyCoupon(context: Context) = loadString(context, MY_COUPON, "0")

    fun loadMyPoint(context: Context) = loadString(context, MY_POINT, "0")

    /**
     * Once saveExternalIdSent runs, this flag stays true until clearAll, because no method here
     * writes false to it.
     */
    fun isExternalIdSent(context: Context) = getBoolean(context, IS_BRAZE_EXTERNAL_ID_SENT, false)

    fun saveExternalIdSent(context: Context) =
        putBoolean(context, IS_BRAZE_EXTERNAL_ID_SENT, true)

    fun saveMyCoupon(context: Context, myCoupon: String?) =
        saveString(context, MY_COUPON, myCoupon)

    fun saveMyPoint(context: Context, myPoint: String?) =
        saveString(context, MY_POINT, myPoint)

    fun saveIsCorporation(context: Context, isCorporation: Boolean?) =
        putBoolean(context, IS_CORPORATION, isCorporation)

    fun loadIsCorporation(context: Context) = getBoolean(context, IS_CORPORATION, false)

    /**
     * -1 signals that no main access time has been stored yet; the friend access date uses the
     * same convention.
     */
    fun getAccessMainDate(context: Context) = getLong(context, MAIN_ACCESS_DATE, -1L)

    fun setAccessMainDate(context: Context, date: Long) = putLong(context, MAIN_ACCESS_DATE, date)

    fun getGnbFriendAccessDate(context: Context) =
        getLong(context, GNB_FRIEND_ACCESS_DATE, -1L)

    fun setGnbFriendAccessDate(context: Context, date: Long) =
        putLong(context, GNB_FRIEND_ACCESS_DATE, date)

    /**
     * Unlike the long-valued friend access date, this one is plain text written through putString.
     * It must be read with this getter, whose result may be null.
     */
    fun getGnbWishAccessDate(context: Context) = getString(context, GNB_WISH_ACCESS_DATE)

    fun setGnbWishAccessDate(context: Context, date: String) =
        putString(context, GNB_WISH_ACCESS_DATE, date)

    /**
     * 0 stands for no saved date here, unlike the -1 default of the access-date getters.
     */
    fun getLastInfoPushNegativeDate(context: Context) =
        getLong(context, LAST_NEGATIVE_INFO_SETTING_DATE, 0L)

    fun setLastInfoPushNegativeDate(context: Context, date: Long) =
        putLong(context, LAST_NEGATIVE_INFO_SETTING_DATE, date)

    fun getLastMarketingPushNegativeDate(context: Context) =
        getLong(context, LAST_NEGATIVE_MARKETING_SETTING_DATE, 0L)

    fun setLastMarketingPushNegativeDate(context: Context, date: Long) =
        putLong(context, LAST_NEGATIVE_MARKETING_SETTING_DATE, date)

    /**
     * Returns true until setAvailableDownloadWelcomeCoupon stores false.
     */
    fun getAvailableDownloadWelcomeCoupon(context: Context) =
        getBoolean(context, AVAILABLE_DOWNLOAD_WELCOME_COUPON, true)

    fun setAvailableDownloadWelcomeCoupon(context: Context, available: Boolean) =
        putBoolean(context, AVAILABLE_DOWNLOAD_WELCOME_COUPON, available)

    /**
     * Encrypted like most strings, so an unset status comes back as an empty string rather than
     * null; getEquityJoinStep works the same way.
     */
    fun getEquityJoinStatus(context: Context) = loadString(context, EQUITY_JOIN_STATUS)

    fun setEquityJoinStatus(context: Context, status: String) =
        saveString(context, EQUITY_JOIN_STATUS, status)

    fun getEquityJoinStep(context: Context) = loadString(context, JOIN_STEP)

    fun setEquityJoinStep(context: Context, joinStep: String) =
        saveString(context, JOIN_STEP, joinStep)

    /**
     * Null or empty ids are ignored rather than clearing the stored id; clearID is the way to
     * remove it.
     */
    fun saveID(context: Context, id: String?) {
        if (!id.isNullOrEmpty()) {
            saveString(context, "SAVE_ID", id)
        }
    }

    fun saveUserPhotoUrl(context: Context, secret: String?) =
        saveString(context, USER_PHOTO_URL, secret)

    fun loadUserPhotoUrl(context: Context) = loadString(context, USER_PHOTO_URL)

    fun loadIsMaker(context: Context) = getBoolean(context, IS_MAKER, false)

    fun saveIsMaker(context: Context, isMaker: Boolean?) = putBoolean(context, IS_MAKER, isMaker)

    fun getLoginMode(context: Context) = loadString(context, LOGIN_MODE)

    fun setLoginMode(context: Context, mode: String?) =
        saveString(context, LOGIN_MODE, mode)

    /**
     * Returns true until a value is stored; the setter's parameter names true as general.
     */
    fun getMyMenuType(context: Context) = getBoolean(context, MY_MENU_TYPE, true)

    fun setMyMenuType(context: Context, isGeneral: Boolean) =
        putBoolean(context, MY_MENU_TYPE, isGeneral)

    fun loadAccountType(context: Context) = loadString(context, ACCOUNT_TYPE)

    fun saveAccountType(context: Context, accountType: String?) =
        saveString(context, ACCOUNT_TYPE, accountType)

    fun loadAccountTypeName(context: Context) = loadString(context, ACCOUNT_TYPE_NAME)

    fun saveAccountTypeName(context: Context, accountTypeName: String?) =
        saveString(context, ACCOUNT_TYPE_NAME, accountTypeName)


    /**************************************
     *                                    *
     *         HOME NEW APP URL           *
     *                                    *
     **************************************/

    fun setIntroUrls(context: Context, urls: String) =
        putString(context, INTRO_DATA, urls)

    /**
     * The intro URLs are a plain unencrypted string paired with setIntroUrls. After
     * removeIntroData deletes the key, this returns the empty default.
     */
    fun getIntroUrls(context: Context) = getString(context, INTRO_DATA)

    fun removeIntroData(context: Context) = removePreferences(context, INTRO_DATA)

    /**************************************
     *                                    *
     *            AUTH (EMAIL)            *
     *                                    *
     **************************************/

    fun loadAuthKey(context: Context) = loadString(context, AUTH_KEY)

    fun saveAuthKey(context: Context, authKey: String?) =
        saveString(context, AUTH_KEY, authKey)

    fun loadEmail(context: Context) = loadString(context, EMAIL)

    fun saveEmail(context: Context, secret: String?) = saveString(context, EMAIL, secret)

    fun loadEmailAuth(context: Context) = loadString(context, EMAIL_AUTH)

    fun saveEmailAuth(context: Context, emailAuth: String?) =
        saveString(context, EMAIL_AUTH, emailAuth)

    /**************************************
     *                                    *
     *            AUTH (SNS)              *
     *                                    *
     **************************************/

    fun saveSessionId(context: Context, sessionId: String?) =
        saveString(context, SESSION_ID, sessionId)

    fun loadSessionId(context: Context) = loadString(context, SESSION_ID)

    fun loadIsLinkedFacebook(context: Context) =
        getBoolean(context, LINKED_FACEBOOK, false)

    fun saveIsLinkedFacebook(context: Context, isLinkedFacebook: Boolean?) =
        putBoolean(context, LINKED_FACEBOOK, isLinkedFacebook)

    fun loadIsLinkedGoogle(context: Context) = getBoolean(context, LINKED_GOOGLE, false)

    fun saveIsLinkedGoogle(context: Context, isLinkedGoogle: Boolean?) =
        putBoolean(context, LINKED_GOOGLE, isLinkedGoogle)

    fun loadIsLinkedKakao(context: Context) = getBoolean(context, LINKED_KAKAO, false)

    fun saveIsLinkedKakao(context: Context, isLinkedKakao: Boolean?) =
        putBoolean(context, LINKED_KAKAO, isLinkedKakao)

    fun loadIsLinkedNaver(context: Context) = getBoolean(context, LINKED_NAVER, false)

    fun saveIsLinkedNaver(context: Context, isLinkedNaver: Boolean?) =
        putBoolean(context, LINKED_NAVER, isLinkedNaver)

    fun loadValidMobile(context: Context) = getBoolean(context, VALID_MOBILE, false)

    fun saveValidMobile(context: Context, isValid: Boolean?) =
        putBoolean(context, VALID_MOBILE, isValid)

    fun loadNickName(context: Context) = loadString(context, NICK_NAME)

    fun saveNickName(context: Context, secret: String?) =
        saveString(context, NICK_NAME, secret)

    fun loadMobile(context: Context) = loadString(context, MOBILE)

    fun saveMobile(context: Context, mobile: String?) = saveString(context, MOBILE, mobile)

    fun loadSessionToken(context: Context) = loadString(context, SESSION_TOKEN)

    fun saveSessionToken(context: Context, sessionToken: String?) =
        saveString(context, SESSION_TOKEN, sessionToken)

    /**
     * Stored as a plain long, not encrypted; -1 means nothing saved. The save goes through the
     * nullable putLong overload with commit, so the value is on disk before saveEncUserId returns.
     */
    fun loadEncUserId(context: Context) = getLong(context, ENC_USER_ID, -1L)

    fun saveEncUserId(context: Context, secret: Long?) =
        putLong(context, ENC_USER_ID, secret, true)

    /**
     * Returns the text "-1" when absent. saveUserId commits synchronously, as saveIsLogIn does, so
     * the value is on disk before the call returns.
     */
    fun loadUserId(context: Context) = loadString(context, USER_ID, "-1")

    fun saveUserId(context: Context, secret: String?) = saveString(context, USER_ID, secret, true)

    fun loadProfile(context: Context) = loadString(context, PROFILE)

    fun saveProfile(context: Context, secret: String?) = saveString(context, PROFILE, secret)

    fun loadIsFirstTime(context: Context) = getBoolean(context, IS_FIRST_TIME, true)

    fun saveIsFirstTime(context: Context, isFirstTime: Boolean?) =
        putBoolean(context, IS_FIRST_TIME, isFirstTime)

    /**
     * Defaults to false when no login state has been written, for example right after clearAll.
     */
    fun loadIsLogIn(context: Context) = getBoolean(context, IS_LOG_IN, false)

    fun saveIsLogIn(context: Context, isLogIn: Boolean?) =
        putBoolean(context, IS_LOG_IN, isLogIn, true)

    fun setADID(context: Context, adid: String?) {
        saveString(context, ADID, adid)
    }

    fun getADID(context: Context): String {
        return loadString(context, ADID)
    }

    /**
     * Created on first use, which is the first getUUID call that finds no usable stored
     * identifier.
     */
    private val adidProvider: AdidProvider by lazy { AdidProviderImpl.getInstance() }

    /**
     * Resolves the app identifier in up to three steps: the stored value, then the ad id from
     * adidProvider, then a random UUID. An empty stored value or the fixed all-zero UUID string
     * both trigger the ad-id lookup, which blocks the calling thread until the provider's result
     * arrives. For example, with nothing stored and an empty ad id, a fresh random UUID is
     * created, saved and returned, and later calls read it back. The identifier is encrypted and
     * saved again on every call, even when it was already stored.
     */
    fun getUUID(context: Context): String {
        var identifier = loadString(context, APP_IDENTIFIER)
        if (identifier.isEmpty() || "00000000-0000-0000-0000-000000000000" == identifier) {
            identifier = adidProvider.getAdidSingle().blockingGet()
        }
        if (identifier.isEmpty()) {
            identifier = UUID.randomUUID().toString()
        }
        saveString(context, APP_IDENTIFIER, identifier)
        return identifier
    }

    /**
     * A null uuid is ignored, so this cannot clear the identifier; in this class only clearAll
     * removes it.
     */
    fun setUUID(context: Context, uuid: String?) {
        saveString(context, APP_IDENTIFIER, uuid)
    }

    fun loadIsLastVersion(context: Context) = getBoolean(context, IS_LAST_VERSION, false)

    fun saveIsLastVersion(context: Context, isLast: Boolean?) =
        putBoolean(context, IS_LAST_VERSION, isLast)

    /**
     * 플레이 스토어 리뷰작성 팝업 열람 시점 저장값
     */
    fun getRateRequestPopupTime(context: Context) = loadString(context, POPUP_RATE_ID, "0").toLong()

    /**
     * The time is saved as encrypted decimal text and parsed back with toLong. With nothing saved,
     * the reader gets the default "0" unencrypted and returns 0, while a saved 12345 comes back as
     * 12345.
     */
    fun saveRateRequestPopupTime(context: Context, time: Long) = saveString(context, POPUP_RATE_ID, time.toString())

    /**************************************
     *                                    *
     *             TWITTER                *
     *                                    *
     **************************************/

    fun saveTwitterToken(context: Context, token: String?) =
        saveString(context, TWITTER_TOKEN, token)

    fun loadTwitterToken(context: Context) = loadString(context, TWITTER_TOKEN)

    fun saveTwitterSecret(context: Context, secret: String?) =
        saveString(context, TWITTER_SECRET, secret)

    fun loadTwitterSecret(context: Context) = loadString(context, TWITTER_SECRET)

    fun saveTwitterId(context: Context, twitterId: String?) =
        saveString(context, TWITTER_ID, twitterId)

    fun loadTwitterId(context: Context) = loadString(context, TWITTER_ID)

    fun getRealName(context: Context): String {
        return loadString(context, REAL_NAME)
    }

    /**
     * Unlike saveID, an empty or null name deletes the key instead of being ignored, so
     * getRealName then returns an empty string.
     */
    fun setRealName(context: Context, realName: String?) {
        if (realName?.isNotEmpty() == true) saveString(context, REAL_NAME, realName)
        else removePreferences(context, REAL_NAME)
    }

    fun saveTwitterName(context: Context, twitterId: String?) =
        saveString(context, TWITTER_NAME, twitterId)

    // wexternal 랜딩 판단 기준 시간
    fun setWexternalTime(context: Context, time: Long) =
        putLong(context, WEXTERNAL_TIME, time)

    // wexternal 랜딩 판단 기준 시간
    fun getWexternalTime(context: Context) = getLong(context, WEXTERNAL_TIME, 0L)

    fun setPlusModalExhibitionMaxId(context: Context, id: Long) =
        putLong(context, PLUS_MODAL_EXHIBITION_MAX_ID, id)

    /**
     * Removes the entry shared with saveID and loadID, after which loadID returns an empty string.
     */
    fun clearID(context: Context) = removePreferences(context, "SAVE_ID")

    /**
     * WADI_ID is written unencrypted by setWadiId through putString. The elvis turns the nullable
     * result into a non-null String.
     */
    fun getWadiId(context: Context) = getString(context, WADI_ID) ?: ""

    fun setWadiId(context: Context, wadiId: String) = putString(context, WADI_ID, wadiId)

    /**
     * Returns false until saveHasShownAdminApproval stores true. Nothing here writes false back,
     * so only clearAll resets it.
     */
    fun hasShownAdminApproval(context: Context): Boolean {
        return getBoolean(context, STARTUP_ADMIN_APPROVE_GUIDE, false)
    }

    fun saveHasShownAdminApproval(context: Context) {
        putBoolean(context, STARTUP_ADMIN_APPROVE_GUIDE, true)
    }

    fun isSplash(context: Context) = getBoolean(context, IS_SPLASH, false)

    fun setSplash(context: Context, isSplash: Boolean) = putBoolean(context, IS_SPLASH, isSplash)

    /**
     * Returns true until setShowMyPageTooltip stores false.
     */
    fun getShowMyPageTooltip(context: Context) = getBoolean(context, IS_SHOW_MYPAGE_TOOLTIP, true)

    fun setShowMyPageTooltip(context: Context, isShow: Boolean) =
        putBoolean(context, IS_SHOW_MYPAGE_TOOLTIP, isShow)

    /**
     *  메이커 / 서포터 전환시 노출을 위한 설정값
     */
    @Deprecated("")
    fun isShowSupporterMode(context: Context) =
        getBoolean(context, IS_SHOW_MYPAGE_SUPPORTER_MODE, true)

    @Deprecated("")
    fun setShowSupporterMode(context: Context, isSupporter: Boolean) =
        putBoolean(context, IS_SHOW_MYPAGE_SUPPORTER_MODE, isSupporter)

    /**
     * 일회성 비밀번호 체크 로그인 구현을 위한 구분자
     */
    fun isLoginByPassword(context: Context) = getBoolean(context, IS_LOGIN_BY_PASSWORD, true)

    /**
     * A null value leaves the stored choice as it is, so isLoginByPassword keeps returning its
     * default of true until false is saved.
     */
    fun setLoginByPassword(context: Context, isLoginByPassword: Boolean?) =
        putBoolean(context, IS_LOGIN_BY_PASSWORD, isLoginByPassword)
}
