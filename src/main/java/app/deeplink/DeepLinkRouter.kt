/*
 * Routes a URL opened in the app to a native screen when one is known. moveToNativePage returns
 * false when it opens nothing, so the caller can deal with the URL another way. It parses the URL
 * once and runs a fixed order of checks: exact path matches first, then path regexes and substring
 * tests on the whole URL, and last openMainPage. openMainPage asks MainPageResolver and the GNB
 * menu lookup. Each private opener builds the Intent or sheet for one destination, and screens
 * that need an account send logged-out users to openLogIn. serverMode is shared state that must be
 * set before any route reads it.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.codes.Screen
import app.contacts.MultiFollowHostFragment
import app.deeplink.ServerEnvironment.ServerMode
import app.ext.getGnbMenuId
import app.ext.isSamePath
import app.ext.urlDecode
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.wadiTagLog
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.letz.LetzFlutterActivity
import com.lornera.wadiz.model.CustomToastModel
import com.lornera.wadiz.view.base.BaseWadizRxActivity
import com.lornera.wadiz.view.category.CategoryBottomSheetDialog
import com.lornera.wadiz.view.common.CommonActivity
import com.lornera.wadiz.view.common.createqr.MakerQRActivity
import com.lornera.wadiz.view.login.LogInActivity
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.search.SearchActivity
import com.lornera.wadiz.view.startup.success.StartUpSuccessPackageActivity
import com.lornera.wadiz.view.startup.management.StartupManageIrReqActivity
import com.lornera.wadiz.view.startup.modify.ModifyStartUpActivity
import com.lornera.wadiz.view.startup.request.admin.RequestAdminActivity
import app.setting.SettingCategory
import timber.log.Timber

object DeepLinkRouter {

    /**
     * Read by the multi-follow toast action and by openMainPage's GNB lookup. Until it is
     * assigned, either of these throws UninitializedPropertyAccessException.
     */
    lateinit var serverMode: ServerMode

    /**
     * Built on first use from the application context, so the router needs no Context of its own
     * to check login state.
     */
    private val dataManager: DataManager by lazy { DataManagerImpl.getInstance(WadizApplication.getAppContext()) }

    /**
     * Resumes the contact sync that a login interrupted (its return path is the contact loading
     * page). No-op for other activity types, and skipped once the activity is finishing.
     */
    private fun resumeContactsSync(activity: FragmentActivity) {
        if (activity is BaseWadizRxActivity) {
            if (activity.isFinishing) return
            activity.startContactsSync()
        }
    }

    /**
     * Request code 30000 is shared with the keyword alarm screen. onActivityResult cannot tell the
     * two settings screens apart by code alone.
     */
    private fun openEventAlarmSettings(activity: Activity, bundle: Bundle?) {
        val eventAlarmIntent = Intent(
            activity,
            CommonActivity::class.java
        )
        eventAlarmIntent.putExtra("BUNDLE_TYPE_CAMPAIGN", Screen.SETTINGS_EVENT_ALARM)
        eventAlarmIntent.putExtra("BUNDLE_OPEN_CONTENT", bundle)
        activity.startActivityForResult(eventAlarmIntent, 30000)
    }

    /**
     * Logged-out users go to login instead, with the full settings URL as the return URL.
     */
    private fun openZenroTiaSettings(activity: Activity, url: String) {
        if (dataManager.loadIsLogIn()) {
            val zenroTiaIntent = Intent(
                activity,
                CommonActivity::class.java
            )
            zenroTiaIntent.putExtra("BUNDLE_TYPE_CAMPAIGN", Screen.SETTINGS_KEYWORD_ALARM)
            activity.startActivityForResult(zenroTiaIntent, 30000)
            return
        }
        openLogIn(activity, url)
    }

    private fun openCommonPage(context: Context, bundle: Bundle?) {
        val intent = Intent(context, CommonActivity::class.java)
        intent.putExtra("BUNDLE_OPEN_CONTENT", bundle)
        context.startActivity(intent)
    }

    /**
     * A LogInActivity already on screen is finished first, so the register flow replaces it rather
     * than stacking a second login screen. The return URL comes from the returnURL query
     * parameter. When that is missing, a null extra is stored.
     */
    private fun openLogInForRegister(activity: Activity, url: String) {
        if (activity is LogInActivity) {
            activity.finish()
        }

        val intent = Intent(activity, LogInActivity::class.java)
        intent.putExtra(
            "BUNDLE_TYPE_CAMPAIGN",
            Screen.JOIN_WEB
        )
        intent.putExtra("WADIZ_OPEN_URL", url)
        if (intent.data != null) {
            intent.putExtra("WADIZ_RETURN_URL", intent.data)
        } else {
            intent.putExtra(
                "WADIZ_RETURN_URL", Uri.parse(url).getQueryParameter("returnURL")
            )
        }
        activity.startActivityForResult(
            intent,
            20000
        )
    }

    /**
     * Only keyword is URL-decoded. A missing parameter is stored as a null String, except tag,
     * which becomes an empty list.
     */
    private fun openSearch(activity: Activity, url: String) {
        val bundle = Bundle()
        val uri = Uri.parse(url)
        val keyword = uri.getQueryParameter("keyword")
        if (keyword != null) {
            bundle.putString("keyword", keyword.urlDecode())
        }
        bundle.putString(
            "campaignType",
            Uri.parse(url).getQueryParameter("campaignType")
        )
        bundle.putStringArrayList(
            "tag",
            ArrayList(Uri.parse(url).getQueryParameters("tag"))
        )
        bundle.putString(
            "curatedTag",
            Uri.parse(url).getQueryParameter("curatedTag")
        )
        bundle.putString("category", Uri.parse(url).getQueryParameter("category"))
        // parseBoolean is case-insensitive, so "TRUE" counts, while an absent value or any other
        // text gives false.
        val isDeeplink = uri.getQueryParameter("isDeeplink")
        bundle.putBoolean(
            "isDeeplink",
            isDeeplink != null && java.lang.Boolean.parseBoolean(isDeeplink)
        )

        SearchActivity.start(activity, bundle)
    }

    /**
     * corpNo goes under the same extra key that other screens use for a Screen value. With
     * reorderToFront, an existing instance is brought forward and the calling activity finishes,
     * so back does not return to it.
     */
    private fun openStartUpSuccess(activity: Activity, corpNo: Long, reorderToFront: Boolean) {
        val detailIntent = Intent(activity, StartUpSuccessPackageActivity::class.java)
        detailIntent.putExtra("BUNDLE_TYPE_CAMPAIGN", corpNo)

        if (reorderToFront) {
            detailIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }

        activity.startActivity(detailIntent)
        if (reorderToFront) {
            activity.finish()
        }
    }

    /**
     * The full URL travels in the bundle so the start-up screen can read its own parameters. Like
     * openStartUpSuccess, the caller finishes when reorderToFront is set.
     */
    private fun openStartUp(activity: Activity, url: String, reorderToFront: Boolean) {
        val bundle = bundleOf(
            "BUNDLE_TYPE_CAMPAIGN" to Screen.STARTUP,
            "BUNDLE_DATA_CAMPAIGN" to url
        )

        CommonActivity.launch(
            activity,
            bundle,
            if (reorderToFront) Intent.FLAG_ACTIVITY_REORDER_TO_FRONT else null
        )

        if (reorderToFront) {
            activity.finish()
        }
    }

    /**
     * The studio's pages by the path each studio screen names as its own
     * (/studio/startup/{corpNo}/{page}): ModifyStartUpActivity on that page, or the IR requests.
     */
    private val studioPages = mapOf(
        "coreMessage" to SettingCategory.CORE_MESSAGE, "baseinfo" to SettingCategory.COMMON_INFO,
        "investment" to SettingCategory.ATTRACT_INVESTMENT, "add" to SettingCategory.ATTRACT_INVESTMENT_EDIT,
        "teamMember" to SettingCategory.TEAM_MEMBERS, "teamMember/add" to SettingCategory.TEAM_MEMBERS_EDIT,
        "introduce" to SettingCategory.SERVICE_DESC, "businessModel" to SettingCategory.BUSINESS_MODEL,
        "coreSpec" to SettingCategory.CORE_COMPETENCE, "bizAndTech" to SettingCategory.BUSINESS_TECH_CATEGORY,
        "pitching" to SettingCategory.PITCHING_URL, "ir" to SettingCategory.IR_INFO,
    )

    /**
     * Returns false for a page missing from studioPages, before anything starts. The caller then
     * goes on to later routes. For example, page "package" or "settings" starts nothing here.
     */
    private fun openStartUpStudio(activity: Activity, corpNo: Long, page: String): Boolean {
        val intent = when (page) {
            "irRequest" -> Intent(activity, StartupManageIrReqActivity::class.java)
                .putExtra("BUNDLE_TYPE_CAMPAIGN", corpNo)
            else -> Intent(activity, ModifyStartUpActivity::class.java)
                .putExtra("BUNDLE_TYPE_CAMPAIGN", studioPages[page] ?: return false)
                .putExtra("BUNDLE_DATA_CAMPAIGN", bundleOf("BUNDLE_TYPE_CAMPAIGN" to corpNo))
        }
        // Reached only after the when resolved a page, because the else branch returns false early
        // for unknown pages.
        activity.startActivity(intent)
        return true
    }

    /** The admin request of a startup's page (/web/wstartup/detail/{corpNo}/administrator). */
    private fun openStartUpAdminRequest(activity: Activity, corpNo: Long, url: String) {
        activity.startActivity(
            Intent(activity, RequestAdminActivity::class.java)
                .putExtra("BUNDLE_TYPE_CAMPAIGN", corpNo)
                .putExtra("BUNDLE_DATA_CAMPAIGN", url)
        )
    }

    /**
     * The sheet is shown whatever the activity type. Tracking and the dismiss handling run only
     * for a BaseWadizRxActivity that is not finishing.
     */
    private fun showMultiFollow(activity: FragmentActivity, isFirst: Boolean) {
        val sheetDialog = MultiFollowHostFragment()
        // Dismiss results are Pairs keyed by an Int. Code 16 with a String becomes a toast whose
        // action opens the feed, code 5 is passed through unchanged, and anything else is dropped.
        // The sheet is dismissed in every case.
        sheetDialog.setDismissCallback {
            if (activity is BaseWadizRxActivity && !activity.isFinishing) {
                if (it is Pair<*, *>) {
                    when ((it.first as Int?)) {
                        16 -> {
                            val param = it.second
                            if (param is String) {
                                activity.handleUiPair(
                                    16 to CustomToastModel(param, 1, true, true, "보러가기") {
                                        moveToNativePage(
                                            activity,
                                            serverMode.getAbsoluteUrl("/web/feed/main")
                                        )
                                    }
                                )
                            }
                        }
                        // The unchecked cast holds only when the first value is an Int, which this
                        // branch already matched.
                        5 -> {
                            activity.handleUiPair(it as Pair<Int, Any?>)
                        }
                    }
                }
            }


            sheetDialog.dismiss()
        }


        // The label is added only when isFirst is true, so other openings are tracked without a
        // label.
        if (activity is BaseWadizRxActivity && !activity.isFinishing) {
            GaTag().apply {
                dt("연락처 멀티팔로우 모달")
                dl("fundingapp://app/social/contact/multi-follow")
                category("멀티팔로우_연락처")
                action("모달열림")
                if (isFirst) {
                    label("최초연결")
                }

            }.let {
                activity.tracer.get().tracking(
                    TraceModel(
                        gaTag = it,
                        wadiModel = it.toWadiModel()
                    )
                )
            }
        }


        sheetDialog.show(activity.supportFragmentManager, "multi")

    }

    /**
     * Only two event values map to a push task. The marketing one also passes the domain query
     * parameter, which may be null. Any other event, a missing event, or a non-BaseWadizRxActivity
     * caller does nothing, yet moveToNativePage still reports the URL as handled.
     */
    private fun handleBrazeDialog(activity: Activity, url: String) {
        if (activity is BaseWadizRxActivity) {
            val event = Uri.parse(url).getQueryParameter("event")
            event?.let {
                val type = when (it) {
                    "deviceAlarm" -> Pair(8196, "")
                    "marketeringAlarm" -> Pair(
                        8197,
                        Uri.parse(url).getQueryParameter("domain")
                    )
                    else -> null
                }
                type?.let { pair ->
                    activity.handlePushTask(pair.first, pair.second)
                }
            }
        }
    }

    private fun showCategorySheet(activity: FragmentActivity) {
        val dialog = CategoryBottomSheetDialog()
        dialog.show(activity.supportFragmentManager.beginTransaction(), "CategoryBottomSheetDialog")
    }

    private fun openMakerQrPreview(context: Context, bundle: Bundle?) {
        val intent = Intent(context, MakerQRActivity::class.java)
        intent.putExtra("BUNDLE_OPEN_CONTENT", bundle)
        context.startActivity(intent)
    }

    /**
     * overridePendingTransition runs before the start call so the fade applies to this launch.
     * When flag is given, it replaces all the intent's flags rather than adding to them. The
     * result comes back under request code 30001.
     */
    private fun openCommonPageWithTransition(
        activity: Activity,
        fragmentType: Screen,
        flag: Int? = null,
        bundle: Bundle?
    ) {
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        val intent = Intent(activity, CommonActivity::class.java)
        intent.putExtra("BUNDLE_TYPE_CAMPAIGN", fragmentType)
        intent.putExtra("BUNDLE_OPEN_CONTENT", bundle)
        if (flag != null)
            intent.flags = flag
        activity.startActivityForResult(intent, 30001)
    }

    /**
     * Being already logged in is logged as an invalid move but does not stop the launch. Any
     * exception is logged and reported here, so callers never see a failure and get no signal that
     * login did not open.
     */
    fun openLogIn(activity: Activity, returnURL: String?) {
        try {
            if (dataManager.loadIsLogIn()) {
                wadiTagLog(dataManager, null, "INVALID_MOVE_TO_LOGIN", returnURL ?: "", "")
            }
            val intent =
                Intent(activity, LogInActivity::class.java)
            intent.putExtra(
                "BUNDLE_TYPE_CAMPAIGN", Screen.LOG_IN
            )
            if (intent.data != null) {
                intent.putExtra("WADIZ_RETURN_URL", intent.data)
            } else {
                intent.putExtra("WADIZ_RETURN_URL", returnURL)
            }
            activity.startActivityForResult(
                intent,
                20000
            )
        } catch (exception: Exception) {
            Timber.e(exception)
            CrashReporter.recordException(exception)
        }
    }

    /**
     * A main page (MainPageResolver) is tried before the GNB menu id. Outside MainActivity a new MainActivity is
     * started with the url and bundle. Returns false when neither matches.
     */
    fun openMainPage(context: Context, url: String, bundle: Bundle?): Boolean {
        var isOpen = false
        MainPageResolver.findPageByUrl(url)?.let {
            isOpen = true
            val mainActivity = context as? MainActivity
            mainActivity?.navigateToUrl(url, bundle) ?: run {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("EVENT_OPEN_NATIVE_PAGE", url)
                intent.putExtra("BUNDLE_OPEN_CONTENT", bundle)
                context.startActivity(intent)
            }
        } ?: (url.getGnbMenuId(DeepLinkRouter.serverMode.baseUrl) ?: MainActivity.nativePageOf(url))?.let {
            isOpen = true
            val mainActivity = context as? MainActivity
            mainActivity?.navigateToUrl(url, bundle) ?: run {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("EVENT_OPEN_NATIVE_PAGE", url)
                intent.putExtra("BUNDLE_OPEN_CONTENT", bundle)
                context.startActivity(intent)
            }
        }
        return isOpen
    }

    fun moveToNativePage(
        activity: FragmentActivity,
        url: String,
        reorderToFront: Boolean = false,
        bundle: Bundle? = null
    ): Boolean {

        Timber.d("moveToNativePage $url")

        val uri = Uri.parse(url)
        val path: String? = uri.path

        // The first four routes compare the whole path exactly, so a trailing slash or extra
        // segment skips them. Later routes test substrings of the full URL.
        if ("/web/waccount/wAccountLogin" == path) {
            openLogIn(activity, uri.getQueryParameter("returnURL"))
            return true
        }

        if ("/web/waccount/wAccountRegistIntro" == path) {
            openLogInForRegister(activity, url)
            return true
        }

        if ("/web/waccount/register/type/v2" == path) {
            openLogInForRegister(activity, url)
            return true
        }

        // When logged in, this returns false so the caller handles the registration URL itself.
        // When logged out, only the bare path, without host or query, becomes the return URL.
        if ("/web/maker/registration" == path) {
            if (!dataManager.loadIsLogIn()) {
                openLogIn(activity, path)
                return true
            }
            return false
        }

        // This must stay above the next check, because "/web/waccount/wAccountUpdateBasicInfo" is
        // also a substring of the Intro URL. Swapping them would send the Intro page to password
        // confirmation.
        if (url.contains("/web/waccount/wAccountUpdateBasicInfoIntro")) {
            openCommonPage(activity, bundle)
            return true
        }


        if (url.contains("/web/waccount/wAccountUpdateBasicInfo")) {
            if (!dataManager.loadIsLogIn()) {
                openLogIn(activity, url)
                return true
            } else {
                openCommonPageWithTransition(
                    activity,
                    Screen.CONFIRMATION_PASSWORD,
                    bundle = bundle
                )
                return true
            }
        }

        if (url.contains("/web/wstartup/main")) {
            openStartUp(activity, url, reorderToFront)
            return true
        }

        // A studio package path carries the corporation number as its first run of digits
        if ((Regex("/studio/startup/\\d+/package\$").containsMatchIn(path ?: "")).also { isStudio ->
                if (isStudio)
                    // A missing number gives corpNo -1. A run of digits too long for a Long throws
                    // NumberFormatException, which is reported and swallowed, and the URL still
                    // counts as handled.
                    try {
                        openStartUpSuccess(
                            activity,
                            Regex("\\d+")
                                .find(path ?: "")?.groups?.lastOrNull()?.value?.toLong() ?: -1,
                            reorderToFront
                        )
                    } catch (e: Exception) {
                        CrashReporter.recordException(e)
                        e.printStackTrace()
                    }
            }
        ) {
            // This runs before the general studio regex, because "/studio/startup/12/package"
            // would also match it with page "package", which studioPages lacks.
            return true
        }


        // The digit group is capped at 18 digits so toLong cannot overflow. The lazy page group
        // drops one trailing slash. For example, "/studio/startup/42/teamMember/add/" gives corpNo
        // 42 and page "teamMember/add", which opens TEAM_MEMBERS_EDIT.
        Regex("^/studio/startup/(\\d{1,18})/(.+?)/?$").find(path ?: "")?.let { studio ->
            if (openStartUpStudio(activity, studio.groupValues[1].toLong(), studio.groupValues[2])) return true
        }

        // The whole URL is passed on, query included, together with the parsed corporation number.
        Regex("^/web/wstartup/detail/(\\d{1,18})/administrator/?$").find(path ?: "")?.let { admin ->
            openStartUpAdminRequest(activity, admin.groupValues[1].toLong(), url)
            return true
        }

        // The keyword settings route comes before the broader notification settings route below.
        if (url.contains("/web/waccount/notificationSetting/keyword")) {
            openZenroTiaSettings(activity, url)
            return true
        }

        if (url.contains("/web/waccount/notificationSetting/marketing") || url.isSamePath("/web/waccount/notificationSetting")) {
            openEventAlarmSettings(activity, bundle)
            return true
        }

        if (url.contains("/web/wcampaign/search")) {
            openSearch(activity, url)
            return true
        }

        if (url.contains("/braze/dialog")) {
            handleBrazeDialog(activity, url)
            return true
        }

        if (url.contains("/web/mywadiz/maker/qrcodemaker/preview")) {
            openMakerQrPreview(activity, bundle)
            return true
        }

        if (url.contains("/category/select")) {
            showCategorySheet(activity)
            return true
        }

        // The scheme or host alone decides this route. The whole Uri is handed over unchanged.
        if (uri.scheme == "letz" || uri.authority == "campaign.partner.example") {
            LetzFlutterActivity.launch(activity, uri)
            return true
        }

        // showMultiFollow receives true when the query has no isFirst parameter.
        if (url.contains("/app/social/contact/multi-follow")) {
            val isFirst = uri.getQueryParameter("isFirst")
            showMultiFollow(activity, isFirst == null)
            return true
        }

        // Reached when login returns to the contact loading page, so the interrupted sync
        // continues.
        if (url.contains("/app/social/contact/loading")) {
            resumeContactsSync(activity)
            return true
        }

        // This is the only route whose result depends on the URL resolving. Every earlier match
        // returns true, except maker registration and unknown studio pages.
        return openMainPage(activity, url, bundle)
    }
}
