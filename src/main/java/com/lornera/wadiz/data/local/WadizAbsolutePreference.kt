/*
 * Keeps app-wide flags, dates, keyword history and a remote config JSON in one private
 * SharedPreferences file named after the class. Instances come only through the companion, which
 * hands SingletonHolder a factory for the private constructor. Each public method maps one item to
 * a fixed key and goes through a few private helpers. Booleans and longs are stored as they are,
 * while strings pass through AesCipher: saveString writes ciphertext and loadString decrypts it.
 * Writes use apply, so the disk write runs in the background but later reads in the same process
 * already see the new value. Some methods take a Context and others use the lazily fetched
 * application context, and both reach the same file.
 */
package com.lornera.wadiz.data.local

import timber.log.Timber
import android.content.Context
import app.deeplink.AesCipher
import com.lornera.wadiz.app.WadizApplication
import util.singleton.SingletonHolder

class WadizAbsolutePreference private constructor() {
    /**
     * Resolved on first use, not at construction. Methods without a Context parameter read and
     * write through this application context.
     */
    private val context: Context by lazy { WadizApplication.getAppContext() }

    /**
     * The factory lambda ignores its argument, so the Any type passed to the holder does not
     * affect the instance built.
     */
    companion object : SingletonHolder<WadizAbsolutePreference, Any>({ WadizAbsolutePreference() }) {
        // Also the SharedPreferences file name for every read and write, so renaming the class
        // moves all stored values to a new, empty file.
        private val TAG = WadizAbsolutePreference::class.java.simpleName

        // These strings are the keys on disk. Changing one makes any value saved under the old key
        // unreachable.
        private const val WEXTERNAL = "WEXTERNAL"
        private const val IS_SHOW_TUTORIAL = "IS_SHOW_TUTORIAL"
        private const val IS_TUTORIAL_COMPLETE = "IS_TUTORIAL_COMPLETE"
        private const val IS_BINDING_CRASHED = "IS_BINDING_CRASHED"
        private const val IS_SHOW_QR_INTRO = "IS_SHOW_QR_INTRO"
        private const val IS_SHOW_MYPAGE_TOOLTIP = "IS_SHOW_MYPAGE_TOOLTIP"
        private const val IS_SHOW_MYPAGE_PROJECT_EXTEND = "IS_SHOW_MYPAGE_PROJECT_EXTEND"
        private const val MY_WADIZ_MAKER_ACCESS_DATE = "MY_WADIZ_MAKER_ACCESS_DATE"
        private const val SIGNATURE_GUIDE_ACCESS_DATE = "SIGNATURE_GUIDE_ACCESS_DATE"
        private const val KEYWORD_HISTORY = "KEYWORD_HISTORY"
        private const val MAIN_ASSESS_DATE = "MAIN_ASSESS_DATE"
        private const val BIRTHDAY_DOWNLOAD_DATE = "BIRTHDAY_DOWNLOAD_DATE"
        private const val IS_STORE_CAMPAIGN_BANNER = "IS_STORE_CAMPAIGN_BANNER"
        private const val POPUP_NOTICE_ID = "POPUP_NOTICE_ID"
        private const val IS_FIRST_PURCHASE = "IS_FIRST_PURCHASE"
        private const val REMOTE_CONFIG_JSON = "REMOTE_CONFIG_JSON"
    }

    /**
     * Fetches the file on each call. getSharedPreferences returns a cached instance per name, so
     * repeated lookups stay cheap.
     */
    private fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
        val prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
        return prefs.getBoolean(key, defaultValue)
    }

    private fun getLong(context: Context, key: String, defaultValue: Long): Long {
        val prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
        return prefs.getLong(key, defaultValue)
    }

    /**
     * A null value writes nothing and leaves any previous value in place. It never removes the
     * key.
     */
    private fun putBoolean(context: Context, key: String, value: Boolean?) {
        if (value != null) {
            val prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
            prefs.edit().putBoolean(key, value).apply()
        }
    }

    private fun putLong(context: Context, key: String, value: Long) {
        val prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    private fun removePreferences(
        context: Context,
        key: String
    ) {
        val prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
        val editor = prefs.edit()

        editor.remove(key)
        editor.apply()
    }


    /**
     * Null returns early without touching the stored value. If encryption or the write setup
     * throws, the exception is printed and the old value stays.
     */
    private fun saveString(
        context: Context,
        key: String, value: String?
    ) {
        if (value == null) {
            return
        }
        try {
            val prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString(key,
                AesCipher.encrypt(
                    value
                ))
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun loadString(
        context: Context,
        key: String, defaultValue: String = ""
    ) = with(context.getSharedPreferences(TAG, Context.MODE_PRIVATE)) {
        // Non-null because the default is a non-null String, and a missing key returns it.
        var result = getString(key, defaultValue)!!
        // If decryption throws, the exception is printed and the raw stored text is returned.
        try {
            // Stored values are encrypted; the default value is returned as is
            if (result != defaultValue) {
                result = AesCipher.decrypt(
                    result
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        result
    }

    /**
     * Returns true until setEnableWExternal(false) has been saved.
     */
    fun enableWExternal(context: Context): Boolean {
        return getBoolean(context, WEXTERNAL, true)
    }

    fun setEnableWExternal(value: Boolean) {
        Timber.i("SET WEXTENRAL : $value")
        putBoolean(context, WEXTERNAL, value)
    }

    /**
     * Only ever writes true. Nothing in this class sets the flag back to false.
     */
    fun setShowTutorial(context: Context) {
        putBoolean(context, IS_SHOW_TUTORIAL, true)
    }

    fun isShowTutorial(context: Context): Boolean {
        return getBoolean(context, IS_SHOW_TUTORIAL, false)
    }

    fun setRemoteConfigJson(json: String) {
        saveString(context, REMOTE_CONFIG_JSON, json)
    }

    /**
     * Declared nullable, but loadString always returns a String, which is empty when nothing has
     * been saved.
     */
    fun loadRemoteConfigJson(): String? {
        return loadString(context, REMOTE_CONFIG_JSON, "")
    }

    fun isTutorialComplete(): Boolean {
        return getBoolean(context, IS_TUTORIAL_COMPLETE, false)
    }

    fun setTutorialComplete(value: Boolean) {
        putBoolean(context, IS_TUTORIAL_COMPLETE, value)
    }

    fun setIsBindingCrashed(context: Context, isCrashed: Boolean) {
        putBoolean(context, IS_BINDING_CRASHED, isCrashed)
    }

    fun isBindingCrashed(context: Context): Boolean {
        return getBoolean(context, IS_BINDING_CRASHED, false)
    }

    fun setIsShowQrIntro(context: Context, isShow: Boolean) {
        putBoolean(context, IS_SHOW_QR_INTRO, isShow)
    }

    fun getIsShowQrIntro(context: Context): Boolean {
        return getBoolean(context, IS_SHOW_QR_INTRO, false)
    }

    /**
     * Kept as one encrypted string, so any list structure must be encoded and decoded by the
     * caller.
     */
    fun setKeywordHistory(context: Context, histories: String) {
        saveString(context, KEYWORD_HISTORY, histories)
    }

    fun getKeywordsHistory(context: Context): String {
        return loadString(context, KEYWORD_HISTORY)
    }

    fun setMainAccessDate(context: Context, date: String) {
        saveString(context, MAIN_ASSESS_DATE, date)
    }

    fun getMainAccessDate(context: Context): String {
        return loadString(context, MAIN_ASSESS_DATE)
    }

    fun setBirthdayDownloadDate(context: Context, date: String) {
        saveString(context, BIRTHDAY_DOWNLOAD_DATE, date)
    }

    fun getBirthdayDownloadDate(context: Context): String {
        return loadString(context, BIRTHDAY_DOWNLOAD_DATE)
    }

    fun getMyWadizMakerAccessDate(context: Context): String {
        return loadString(context, MY_WADIZ_MAKER_ACCESS_DATE)
    }

    fun setMyWadizMakerAccessDate(context: Context, date: String) {
        saveString(context, MY_WADIZ_MAKER_ACCESS_DATE, date)
    }

    /**
     * Defaults to true, so a user with no saved value counts as making a first purchase.
     */
    fun isFirstPurchase(): Boolean {
        return getBoolean(context, IS_FIRST_PURCHASE, true)
    }

    fun setFirstPurchase(value: Boolean) {
        putBoolean(context, IS_FIRST_PURCHASE, value)
    }

    /**
     * Returns -1 when nothing has been saved, unlike getNoticePopupDate, which defaults to 0.
     */
    fun getSignatureGuideAccessDate(context: Context): Long {
        return getLong(context, SIGNATURE_GUIDE_ACCESS_DATE, -1)
    }

    fun setSignatureGuideAccessDate(context: Context, date: Long) {
        putLong(context, SIGNATURE_GUIDE_ACCESS_DATE, date)
    }


    /**
     * Defaults to true, so the tooltip shows until setShowMyPageTooltip(false) is saved.
     * isShowMyPageProjectExtends behaves the same way.
     */
    fun isShowMyPageTooltip(context: Context): Boolean {
        return getBoolean(context, IS_SHOW_MYPAGE_TOOLTIP, true)
    }

    fun setShowMyPageTooltip(context: Context, isShow: Boolean) {
        putBoolean(context, IS_SHOW_MYPAGE_TOOLTIP, isShow)
    }

    fun isShowMyPageProjectExtends(context: Context): Boolean {
        return getBoolean(context, IS_SHOW_MYPAGE_PROJECT_EXTEND, true)
    }

    fun setShowMyPageProjectExtends(context: Context, isExtend: Boolean) {
        putBoolean(context, IS_SHOW_MYPAGE_PROJECT_EXTEND, isExtend)
    }

    /**
     * Each notice id gets its own key by appending it to the prefix: id "12" writes
     * "POPUP_NOTICE_ID12". The time is stored as a plain long, not encrypted.
     */
    fun saveNoticePopupDate(context: Context, id: String, time: Long) {
        putLong(context, "$POPUP_NOTICE_ID$id", time)
    }

    /**
     * Returns 0 for any notice id that has never been saved.
     */
    fun getNoticePopupDate(context: Context, id: String): Long {
        return getLong(context, "$POPUP_NOTICE_ID$id", 0)
    }

}
