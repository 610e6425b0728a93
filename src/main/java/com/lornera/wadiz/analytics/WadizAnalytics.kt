/*
 * Sends each analytics event twice: once to Firebase Analytics as a bundle of category, action,
 * label and value, and once to a tag log through wadiTagLog or wadiTagListLog. The action chooses
 * a web URL from analyticsActionsWebUrlParser, and the event name chooses a tag code from
 * wadiActionParser. Of the three sendAnalytics overloads, the second fills a corporate number into
 * the URL template and the third stamps a hashed email on a list of tag models and sends them as
 * one JSON array. Startup wraps fixed event and category pairs, and label builds underscore-joined
 * label text in a list held by the singleton until build() clears it.
 */
package com.lornera.wadiz.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.DataManagerImpl
import app.ext.sha1Hex
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType
import timber.log.Timber

object WadizAnalytics {

    /**
     * Lazy, so the application context is fetched on the first send rather than when the object is
     * first touched; dataManager and firebaseAnalytics depend on it the same way.
     */
    private val context: Context by lazy { WadizApplication.getAppContext() }
    private val dataManager: DataManager by lazy { DataManagerImpl.getInstance(context) }
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    /**
     * The Firebase bundle always carries the label key, null or not, but gets a value key only
     * when value is non-null.
     */
    fun sendAnalytics(
        eventName: String,
        eventCategory: String,
        action: String,
        label: String? = null,
        value: String? = null
    ) {
        Timber.d("[FB] $eventName, $action")
        firebaseAnalytics
            .logEvent(eventName, Bundle().apply {
                putString("category", eventCategory)
                putString("action", action)
                putString("label", label)
                value?.let { putString("value", it) }
            })

        // An exact table match on the action wins; only actions missing from
        // analyticsActionsWebUrlParser go to analyticsActionsWebUrlRegExParser.
        val webUrl = analyticsActionsWebUrlParser[action] ?: analyticsActionsWebUrlRegExParser(action)
        // An event name with no entry in wadiActionParser is logged with an empty tag code rather
        // than being skipped.
        wadiTagLog(
            dataManager,
            wadiActionParser[eventName].orEmpty(),
            action,
            label,
            webUrl
        )
    }

    fun sendAnalytics(eventName: String, eventCategory: String, action: String, label: String, corpNo: Long) {
        firebaseAnalytics
            .logEvent(eventName, Bundle().apply {
                putString("category", eventCategory)
                putString("action", action)
                putString("label", label)
            })

        // Only these two actions treat their URL entry as a format template, so corpNo is filled
        // into its placeholder. Every other action uses the entry as it stands. Unlike the first
        // overload there is no regex fallback, so an action missing from the table logs an empty
        // URL.
        val webUrl = when (action) {
            "Detail_IR", "Detail_Administrator" -> {
                analyticsActionsWebUrlParser[action]
                    ?.format(corpNo)
            }
            else -> analyticsActionsWebUrlParser[action]
        }.orEmpty()

        wadiTagLog(
            dataManager,
            wadiActionParser[eventName].orEmpty(),
            action,
            label,
            webUrl
        )
    }

    fun sendAnalytics(action: String, wadiTags: List<WadiTagModel>) {
        // An empty list sends nothing: no email lookup, no serialization, no log call.
        if (wadiTags.isEmpty()) return

        // The stored email is SHA-1 hex encoded and lowercased. That one value is then written
        // into the i field of every tag, which changes the caller's model objects in place.
        val email = dataManager.loadEmail().sha1Hex()
            .lowercase()
        wadiTags.forEach {
            it.i = email
        }

        // Serialize the tag list as a JSON array
        val type: ParameterizedType? = Types.newParameterizedType(List::class.java, WadiTagModel::class.java)
        // When a List<WadiTagModel> type is available it is used so element fields serialize
        // through KotlinJsonAdapterFactory; otherwise the raw List adapter is used.
        val adapter: JsonAdapter<List<*>> = if (type == null) {
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(List::class.java)
        } else {
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(type)
        }
        val jsonString = adapter.toJson(wadiTags)

        val webUrl = analyticsActionsWebUrlParser[action] ?: analyticsActionsWebUrlRegExParser(action)
        // The batch log is sent under the fixed code "0000" in place of a per-event tag code.
        wadiTagListLog(
            dataManager,
            "0000",
            webUrl,
            jsonString
        )
    }

    /**
     * Every helper here logs the event Findstartup_Click. The category is Findstartup, except
     * studioPackage, which uses StartupStudio.
     */
    object Startup {

        fun main(label: String, value: String? = null) {
            Timber.d("startup main $label $value")
            sendAnalytics("Findstartup_Click", "Findstartup", "Main", label, value)
        }

        fun detail(label: String) {
            Timber.d("startup detail $label")
            sendAnalytics("Findstartup_Click", "Findstartup", "Detail", label)
        }

        fun detailAdministrator(label: String, corpNo: Long) {
            Timber.d("startup detail administrator $label $corpNo")
            // Passing corpNo selects the overload that fills the number into the
            // Detail_Administrator URL template.
            sendAnalytics("Findstartup_Click", "Findstartup", "Detail_Administrator", label, corpNo)
        }

        fun studioPackage(label: String) {
            Timber.d("startup studio $label")
            sendAnalytics("Findstartup_Click", "StartupStudio", "Package", label)
        }
    }

    /**
     * Calls chain on the same object, so labels gathers the parts in call order until build() ends
     * the chain.
     */
    object label {
        private val labels = mutableListOf<String>()

        /**
         * Joins the parts with "_" and then empties the list for the next label;
         * label.banner().text("X").build() returns "Banner_X", and build() with no parts returns
         * "".
         */
        fun build() = labels.joinToString(separator = "_")
            .also { labels.clear() }
        fun text(text: String) = label.apply { labels.add(text) }

        fun admin() = label.apply { labels.add(ADMIN) }
        fun administrator() = label.apply { labels.add(ADMINISTRATOR) }
        fun attractInvestment() = label.apply { labels.add(ATTRACT_INVESTMENT) }
        fun banner() = label.apply { labels.add(BANNER) }
        fun cancel() = label.apply { labels.add(CANCEL) }
        fun complete() = label.apply { labels.add(COMPLETE) }
        fun confirm() = label.apply { labels.add(CONFIRM) }
        fun connect() = label.apply { labels.add(CONNECT) }
        /**
         * A false flag adds "List", not a negated form of "Connect".
         */
        fun isConnect(isConnect: Boolean) = label.apply { labels.add(if (isConnect) CONNECT else LIST) }
        fun contact() = label.apply { labels.add(CONTACT) }
        fun edit() = label.apply { labels.add(EDIT) }
        fun failed() = label.apply { labels.add(FAILED) }
        fun favorite() = label.apply { labels.add(FAVORITE) }
        fun filter1() = label.apply { labels.add(FILTER1) }
        fun filter2() = label.apply { labels.add(FILTER2) }
        fun grow() = label.apply { labels.add(GROW) }
        /**
         * Adds the same "Contact" text as contact().
         */
        fun inquiry() = label.apply { labels.add(CONTACT) }
        fun investment() = label.apply { labels.add(INVESTMENT) }
        fun login() = label.apply { labels.add(LOGIN) }
        fun logout() = label.apply { labels.add(LOGOUT) }
        fun isLogin(isLogin: Boolean) = label.apply { labels.add(if (isLogin) LOGIN else LOGOUT) }
        /**
         * The boolean chooses between the upper-case "ON" and "OFF" constants.
         */
        fun isOn(isOn: Boolean) = label.apply { labels.add(if (isOn) ON else OFF) }
        fun list() = label.apply { labels.add(LIST) }
        fun more() = label.apply { labels.add(MORE) }
        fun on() = label.apply { labels.add(ON) }
        fun packaging() = label.apply { labels.add(PACKAGE) }
        fun pitching() = label.apply { labels.add(PITCHING) }
        fun project() = label.apply { labels.add(PROJECT) }
        fun requestAdmin() = label.apply { labels.add(REQUEST_ADMIN) }
        fun requestIr() = label.apply { labels.add(REQUEST_IR) }
        fun scale() = label.apply { labels.add(SCALE) }
        fun search() = label.apply { labels.add(SEARCH) }
        fun share() = label.apply { labels.add(SHARE) }

        /**
         * Only ATTRACT_INVESTMENT among these is public; the rest are reached through the builder
         * methods above.
         */
        private const val ADMIN = "Admin"
        private const val ADMINISTRATOR = "Administrator"
        const val ATTRACT_INVESTMENT = "Attract_Investment"
        private const val BANNER = "Banner"
        private const val CANCEL = "Cancel"
        private const val COMPLETE = "Complete"
        private const val CONFIRM = "Confirm"
        private const val CONNECT = "Connect"
        private const val CONTACT = "Contact"
        private const val EDIT = "Edit"
        private const val FAILED = "Failed"
        private const val FAVORITE = "Favorite"
        private const val FILTER1 = "Filter1"
        private const val FILTER2 = "Filter2"
        private const val GROW = "Grow"
        private const val INVESTMENT = "Investment"
        private const val LOGIN = "Login"
        private const val LOGOUT = "Logout"
        private const val LIST = "List"
        private const val MORE = "More"
        private const val ON = "ON"
        private const val OFF = "OFF"
        private const val PACKAGE = "Package"
        private const val PAUSE = "Pause"
        private const val PITCHING = "Pitching"
        private const val PLAY = "Play"
        private const val PROJECT = "Project"
        private const val REQUEST_ADMIN = "RequestAdmin"
        private const val REQUEST_IR = "RequestIR"
        private const val SCALE = "Scale"
        private const val SEARCH = "Search"
        private const val SHARE = "Share"

        /**
         * These public texts are passed into label parts through text().
         */
        const val TXT_CONFIRM = "확인"
        const val TXT_CANCEL = "취소"
        const val TXT_ADMIN_REGISTRATION = "관리자등록하기"
        const val TXT_SUCCESS_PACKAGE = "성공패키지"
        const val TXT_MOVE_COMPANY_INFO_PAGE = "기업페이지바로가기"

        /**
         * These texts already use underscores between words, so they sit in a joined label without
         * changing the separator style.
         */
        const val TXT_FIND_STARTUP_BANNER = "투자자를_찾고_있는_스타트업이라면?"
        const val TXT_FIND_STARTUP_DETAIL = "스타트업_찾기_자세히_보기"
    }
}
