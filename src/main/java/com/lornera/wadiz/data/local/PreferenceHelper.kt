/*
 * Declares the contract for locally kept user and app state: login session data such as the auth
 * key, session token, session id and user id, profile and account fields, social link flags,
 * one-time UI flags, and the times screens or popups were last seen. Many items come as a save or
 * set call paired with a load, get or is call on the same item, while several load calls have no
 * matching save here. Date items are typed either String or Long, and each pair must be used with
 * its own type. The three clear calls offer resets of different scope.
 */
package com.lornera.wadiz.data.local

import com.lornera.wadiz.network.dto.ResponseLogIn

interface PreferenceHelper {
    fun setAvailableDownloadWelcomeCoupon(isAvailableDownloadWelcomeCoupon: Boolean)

    fun getAvailableDownloadWelcomeCoupon(): Boolean

    fun loadUserId(): String

    fun loadUserIdToLong(): Long

    fun loadAuthKey(): String

    fun getUUID(): String

    fun getMainAccessDate(): String
    fun setMainAccessDate(date: String)

    /** The day (DateUtil.currentDate()) the vision camera was last opened for the birthday download. */
    var birthdayDownloadDate: String

    fun setLoginMode(mode: String)

    fun getLoginMode(): String

    /**
     * Accepts null, while loadAuthKey always returns a non-null String.
     */
    fun saveAuthKey(data: String?)

    fun getWadiId(): String

    fun setWadiId(id: String)

    fun loadEmail(): String

    fun loadMobile(): String

    fun loadProfile(): String

    fun loadMyPoint(): String

    fun loadMyCoupon(): String

    fun loadAccountType(): String

    fun loadAccountTypeName(): String

    fun loadEmailAuth(): String

    fun loadIsLinkedFacebook(): Boolean

    fun loadIsLinkedKakao(): Boolean

    fun loadIsLinkedGoogle(): Boolean

    fun loadIsLinkedNaver(): Boolean

    fun loadTwitterId(): String

    fun loadTwitterSecret(): String

    fun loadNickName(): String

    fun loadIsCorporation(): Boolean

    fun loadIsMaker(): Boolean

    fun loadValidMobile(): Boolean

    fun loadID(): String

    fun loadIsFirstTime(): Boolean

    fun saveID(ID: String)

    fun loadIsLastVersion(): Boolean

    fun saveIsFirstTime(isFirstTime: Boolean?)

    fun saveIsLastVersion(isLastVersion: Boolean?)

    /**
     * Returns a nullable String even though saveSessionToken takes only non-null values, so
     * callers must handle null.
     */
    fun loadSessionToken(): String?

    fun loadEncUserId(): Long

    fun saveSessionToken(sessionToken: String)

    fun saveIsLinkedFacebook(isLinkedFacebook: Boolean?)

    fun saveIsLinkedKakao(isLinkedFacebook: Boolean?)

    fun saveIsLinkedGoogle(isLinkedGoogle: Boolean?)

    fun saveIsLinkedNaver(isLinkedNaver: Boolean?)

    fun saveTwitterToken(token: String)

    fun loadTwitterToken(): String

    fun saveTwitterSecret(token: String)

    fun saveTwitterId(twitterId: String)

    fun saveTwitterName(twitterId: String)

    fun saveSessionId(sessionId: String?)

    fun loadSessionId(): String

    fun loadUserPhotoUrl(): String

    fun saveMyPoint(myPoint: String)

    fun saveMyCoupon(myCoupol: String)

    fun saveValidMobile(isValidMobile: Boolean?)

    fun saveEmailAuth(emailAuth: String)

    fun saveEmail(email: String)

    fun saveMobile(mobile: String)

    fun loadIsLogIn(): Boolean

    /**
     * Couples the login flag with a last-version flag, which saveIsLastVersion also accepts on its
     * own.
     */
    fun saveIsLogIn(isLogIn: Boolean?, isLastVersion: Boolean)

    fun saveNickName(nickName: String)

    fun getADID(): String

    fun setADID(value: String)

    /**
     * One of three reset calls with different scopes. Which keys each one removes is decided by
     * the implementation.
     */
    fun clear()

    fun clearAllPreferences()

    fun clearID()

    fun getMyWadizMakerAccessDate(): String

    fun setMyWadizMakerAccessDate(date: String)

    fun getSignatureGuideAccessDate(): Long
    fun setSignatureGuideAccessDate(date: Long)

    fun getGnbWishAccessDate(): String

    fun setGnbWishAccessDate(date: String)

    /**
     * Separate from getMainAccessDate: this one is a Long and that one is a String, so the two are
     * not interchangeable.
     */
    fun getAccessMainDate(): Long

    fun setAccessMainDate(date: Long)

    fun setGnbFriendAccessDate(date: Long)
    fun getGnbFriendAccessDate(): Long

    /**
     * Read-only property. It is written through setKeywordHistory.
     */
    val keywordsHistory: String

    fun setKeywordHistory(history: String)

    fun getRateRequestPopupDate(): Long

    fun saveRateRequestPopupDate(value: Long)

    fun enableWExternal(): Boolean
    fun setEnableWExternal(value: Boolean)

    fun isShowMyPageTooltip(): Boolean

    fun setShowMyPageTooltip(isShow: Boolean)

    fun isShowMyPageProjectExtends(): Boolean
    fun setShowMyPageProjectExtends(isShow: Boolean)

    /**
     * Has no parameter, so this interface gives no way to pass false for this flag.
     */
    fun setShowTutorial()
    fun isShowTutorial(): Boolean

    fun isTutorialComplete(): Boolean
    /**
     * Called with no argument, it marks the tutorial as complete.
     */
    fun setTutorialComplete(value: Boolean = true)

    fun setIsBindingCrashed(isCrashed: Boolean)

    fun isBindingCrashed(): Boolean

    fun setIsShowQrIntro(isShow: Boolean)

    fun isShowQrIntro(): Boolean

    /**
     * Paired with saveBrazeExternalIdSent, which takes no value and can only record the sent
     * state. saveHasShownAdminApproval follows the same pattern.
     */
    fun getIsBrazeExternalIdSent(): Boolean

    fun saveBrazeExternalIdSent()

    /**
     * Takes only a key, so the stored date comes from the implementation, not the caller.
     */
    fun saveCurrentNegativeDate(key: String)

    fun isFirstPurchase(): Boolean
    fun setFirstPurchase(value: Boolean)

    fun isLoginByPassword(): Boolean
    fun setLoginByPassword(isLoginByPassword: Boolean?)

    fun canUseInfoPushDialog(): Boolean
    fun canUseMarketingPushDialog(): Boolean
    fun setRealName(realName: String)
    fun getRealName(): String

    fun getEquityJoinStatus(): String
    fun setEquityJoinStatus(status: String)

    fun getEquityJoinStep(): String

    fun isSplash(): Boolean
    fun setSplash(isSplash: Boolean)

    fun setMyMenuType(isGeneral: Boolean)

    /**
     * Takes a whole login response. Which of its fields reach the individual load calls is up to
     * the implementation.
     */
    fun setResponseLogin(response: ResponseLogIn)

    /**
     * Returns a String rather than a Boolean, so callers compare its value instead of testing it
     * as a flag.
     */
    fun isEquityJoinStatusDone(): String

    fun hasShownAdminApproval(): Boolean

    fun saveHasShownAdminApproval()

    /**
     * Keyed by notice id, so each notice's time is read and written through the same id given to
     * saveNoticePopupDate.
     */
    fun getNoticePopupData(id: String): Long
    fun saveNoticePopupDate(id: String, time: Long)

    fun setWexternalTime(time: Long)
    fun getWexternalTime(): Long

    /** The highest exhibition banner id the maker plus modal has shown. */
    fun setPlusModalExhibitionMaxId(id: Long)

    /**
     * Boolean counterpart of setMyMenuType, whose argument is named isGeneral.
     */
    fun getMyMenuType(): Boolean
}
