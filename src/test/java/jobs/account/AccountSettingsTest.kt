package jobs.account

import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.dialog.MarketingSettingDialog2
import app.dialog.NegativeInfoSettingDialog
import app.dialog.PushSettingTag
import com.lornera.wadiz.dialog.BaseDialogModel
import org.robolectric.Shadows.shadowOf
import android.view.KeyEvent
import app.ui3.FundingSoonFragment2
import app.ui.PhoneCertificationFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.lornera.wadiz.view.main.rewards.soon.FundingSoonFragment
import jobs.main.resumedFragments
import androidx.fragment.app.FragmentActivity
import app.deeplink.DeepLinkRouter
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.view.contents.ContentsActivity
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.session.SessionNotFoundActivity
import jobs.main.startAtHome
import nickname.NicknameFragment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule
import standin.server.StandInServer
import androidx.lifecycle.ViewModelProvider
import com.lornera.wadiz.view.common.mobileauth.MobileAuthViewModel

/**
 * The account settings, each from the main screen through the app's own links
 * (DeepLinkRouter) and taps, signed in against the stand-in.
 */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class AccountSettingsTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()

    /** Signs in, starts the app and follows the link from its main screen. */
    private fun open(email: String, password: String, link: String): FragmentActivity {
        signIn(host.app, email, password)
        val main = host.startAtHome()
        // The path is appended to the fixed web host; moveToNativePage returns true only when the
        // link opens a native page.
        assertTrue(DeepLinkRouter.moveToNativePage(main, "https://www.fundhub.example$link"))
        return host.settle() as FragmentActivity
    }

    /** Back to the main screen with the back key, and the link followed again. */
    private fun reopen(screen: FragmentActivity, link: String): FragmentActivity {
        back(screen)
        // Whatever is resumed after the back press is taken to be the main screen.
        val main = host.resumed() as FragmentActivity
        assertTrue(DeepLinkRouter.moveToNativePage(main, "https://www.fundhub.example$link"))
        return host.settle() as FragmentActivity
    }

    /** The back key, as the system hands it to the activity. */
    private fun back(screen: FragmentActivity) {
        // Both halves are sent: an activity acts on the back key when it is released after a
        // tracked press.
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        host.settle()
    }

    /** The views of this id on the screen, in drawing order. */
    private fun <T : View> views(screen: FragmentActivity, id: Int): List<T> {
        // A view matches when it has the id and is shown; children are visited after their parent,
        // so the list follows drawing order. With View.NO_ID it collects every shown view that has
        // no id.
        fun walk(view: View): List<View> = (if (view.id == id && view.isShown) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        // The cast is unchecked: a caller asking for the wrong T fails only when an element is
        // used.
        @Suppress("UNCHECKED_CAST")
        return walk(screen.window.decorView) as List<T>
    }

    /** Taps the text once it is shown (the lists and rows come from the stand-in). */
    private fun tap(screen: FragmentActivity, text: String) {
        host.await(text) { host.tap(screen, text) }
        host.settle()
    }

    private fun type(screen: FragmentActivity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    /**
     * The new password goes into both the new and the confirm field, so only the current one can
     * be wrong.
     */
    private fun changePassword(screen: FragmentActivity, current: String, new: String) {
        type(screen, R.id.current_password_input, current)
        type(screen, R.id.new_password_input, new)
        type(screen, R.id.confirm_password_input, new)
        screen.findViewById<View>(R.id.confirmButton).performClick()
        host.settle()
    }

    /** A request of another device, straight to the stand-in (a POST or PUT with a form, or a GET); its JSON answer. */
    private fun elsewhere(path: String, authKey: String?, vararg form: Pair<String, String>, method: String = "POST"): JSONObject {
        // A form is built even for a GET, then dropped below, since OkHttp refuses a body on GET.
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        // The address comes from the app.server system property; the forwarded host header names
        // the public host, and authKey is added only when given.
        val request = Request.Builder().url(System.getProperty("app.server") + path).method(method, body.takeIf { method != "GET" })
            .header("X-Forwarded-Host", "www.fundhub.example").apply { authKey?.let { header("authKey", it) } }.build()
        // body!! fails when the answer has no body, and JSONObject throws when the answer is not
        // JSON.
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /**
     * optString yields an empty string when returnType is missing, so any other answer counts as a
     * failed sign-in.
     */
    private fun signsIn(email: String, password: String) =
        elsewhere("/api/login/login", null, "userName" to email, "password" to password).optString("returnType") == "SUCCESS"

    /** The texts of the dialog shown last. */
    private fun dialogTexts(): List<String> {
        fun walk(view: View): List<String> = (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        // Empty when no dialog has been shown or the latest is closed; the texts include its
        // buttons' labels.
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::walk).orEmpty()
    }

    @Test
    fun changePasswordRefusesAWrongCurrentOneAndKeepsTheNewOne() {
        val screen = open("maker@fundhub.example", "maker-pass-1", "/web/waccount/wAccountUpdateBasicInfoIntro")
        tap(screen, host.app.getString(R.string.settings_password_change))
        changePassword(screen, "not-my-password-1", "fresh-pass-22")
        host.await("the refusal") { "The current password is not correct." in dialogTexts() }
        // The old password still signs in, so the refused change left the account alone.
        assertTrue(signsIn("maker@fundhub.example", "maker-pass-1"))

        changePassword(screen, "maker-pass-1", "fresh-pass-22")
        // Waits until the old password stops working, which shows the new one was saved.
        host.await("the new password at the stand-in") { !signsIn("maker@fundhub.example", "maker-pass-1") }
        // A fresh session with the new password gives the authKey used to restore the old one.
        val other = elsewhere("/api/login/login", null, "userName" to "maker@fundhub.example", "password" to "fresh-pass-22").getString("authKey")
        // Put back for the other tests.
        elsewhere("/api/login/changePassword", other, "oldPassword" to "fresh-pass-22", "newPassword" to "maker-pass-1")
    }

    @Test
    fun logOutOnTheSettingsAsksAndSignsOut() {
        val screen = open("supporter@fundhub.example", "supporter-pass-1", "/web/waccount/wAccountUpdateBasicInfoIntro")
        tap(screen, host.app.getString(R.string.action_logout))
        host.await("the question") { host.app.getString(R.string.logout_message) in dialogTexts() }
        // The logout question's OK button, found by its id in the dialog's own layout.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_common_ok).performClick()
        host.await("the sign-out") { !DataManagerImpl.getInstance(host.app).loadIsLogIn() }
    }

    @Test
    fun accountInfoAsksForThePasswordFirst() {
        val screen = open("supporter@fundhub.example", "supporter-pass-1", "/web/waccount/wAccountUpdateBasicInfoIntro")
        tap(screen, host.app.getString(R.string.jsettings_settings_account_info))
        // The password question opens on the same activity, not a new one.
        assertEquals(screen, host.resumed())
        host.await("the password question") { screen.findViewById<View>(R.id.password_input)?.isShown == true }
    }

    @Test
    fun myProfileShowsItsRowsAndLeadsToTheNicknameChange() {
        val screen = open("supporter@fundhub.example", "supporter-pass-1", "/web/waccount/wAccountUpdateBasicInfo")
        type(screen, R.id.password_input, "supporter-pass-1")
        tap(screen, host.app.getString(R.string.jsettings_confirm))
        // All three rows must show: the seeded nickname, the e-mail and the formatted mobile
        // number.
        host.await("the profile's rows") { host.visibleTexts(screen).let { rows -> listOf("Early Bird", "supporter@fundhub.example", "010-8765-4321").all { it in rows } } }
        tap(screen, "Early Bird")
        // Tapping the nickname row swaps the container's page for the nickname change.
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragment_container) is NicknameFragment)
    }

    @Test
    fun myProfileMobileAuthButtonShowsItsWordAndOpensThePhoneCertification() {
        val screen = open("supporter@fundhub.example", "supporter-pass-1", "/web/waccount/wAccountUpdateBasicInfo")
        type(screen, R.id.password_input, "supporter-pass-1")
        tap(screen, host.app.getString(R.string.jsettings_confirm))
        val button = screen.findViewById<TextView>(R.id.mobile_auth_button)
        // A width above zero means the button was laid out; the wait's label carries the text it
        // had when the wait began.
        host.await("the mobile auth button's word, shown '${button.text}'") { button.text.toString() == host.app.getString(R.string.label_auth_agree) && button.width > 0 }
        button.performClick()
        host.settle()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragment_container) is PhoneCertificationFragment)
    }

    @Test
    fun goingBackRestoresTheSettingsTitle() {
        val screen = open("supporter@fundhub.example", "supporter-pass-1", "/web/waccount/wAccountUpdateBasicInfoIntro")
        tap(screen, host.app.getString(R.string.jsettings_settings_friends))
        assertTrue(host.app.getString(R.string.social_account) in host.visibleTexts(screen))
        back(screen)
        val texts = host.visibleTexts(screen)
        // The list of texts is the failure message, so a failure shows what was on screen.
        assertTrue(texts.toString(), host.app.getString(R.string.settings) in texts && host.app.getString(R.string.social_account) !in texts)
    }

    @Test
    fun aPasswordChangedElsewhereEndsTheSessionAndOpensTheExpiredScreen() {
        val screen = open("supporter@fundhub.example", "supporter-pass-1", "/web/waccount/wAccountUpdateBasicInfo")
        val other = elsewhere("/api/login/login", null, "userName" to "supporter@fundhub.example", "password" to "supporter-pass-1").getString("authKey")
        assertEquals("SUCCESS", elsewhere("/api/login/changePassword", other, "oldPassword" to "supporter-pass-1", "newPassword" to "other-pass-33").optString("returnType"))
        try {
            type(screen, R.id.password_input, "other-pass-33")
            // The new password is typed so only the ended session can stop the confirm.
            screen.findViewById<View>(R.id.confirm_button).performClick()
            host.await("the expired-session screen") { host.resumed() is SessionNotFoundActivity }
            assertFalse(DataManagerImpl.getInstance(host.app).loadIsLogIn())
        } finally {
            // Runs even when an assertion fails, so the supporter's seeded password is back for
            // the other tests.
            elsewhere("/api/login/changePassword", other, "oldPassword" to "other-pass-33", "newPassword" to "supporter-pass-1")
        }
    }

    @Test
    fun aKakaoUserSetsAPasswordThatThenSignsIn() {
        // From the launcher's onboarding to the log-in screen's Kakao button: the device's Kakao account is
        // linked to a user who has no password, so the settings offer to set one.
        host.grantRequestedPermissions()
        // Cleared so the launcher starts from its first-run flow, which offers the log-in button.
        DataManagerImpl.getInstance().isAppLaunched = false
        tap(host.start(host.launcherIntent()) as FragmentActivity, host.app.getString(R.string.login))
        // The social sign-in button of the log-in screen.
        host.resumed()!!.findViewById<View>(R.id.login_kakao).performClick()
        host.await("the Kakao sign-in") { host.resumed() is MainActivity }
        assertTrue(DeepLinkRouter.moveToNativePage(host.resumed() as FragmentActivity, "https://www.fundhub.example/web/waccount/wAccountUpdateBasicInfoIntro"))
        val screen = host.settle() as FragmentActivity
        tap(screen, host.app.getString(R.string.settings_password_register))
        for (hint in listOf(R.string.jsettings_new_password_hint, R.string.jsettings_confirm_password_hint))
            // The password fields are matched by hint among shown views without an id.
            views<View>(screen, View.NO_ID).filterIsInstance<EditText>().first { it.hint == host.app.getString(hint) }.setText("kakao-pass-1!")
        tap(screen, host.app.getString(R.string.jsettings_confirm))
        host.await("the password at the stand-in") { signsIn("kakao.user@fundhub.example", "kakao-pass-1!") }
        // Once a password exists the settings row turns into the change option.
        host.await("the password row") { host.app.getString(R.string.settings_password_change) in host.visibleTexts(screen) }
    }

    @Test
    fun keywordAlarmsAreAddedRemovedAndTheirPushSwitchHolds() {
        val link = "/web/waccount/notificationSetting/keyword"
        var screen = open("supporter@fundhub.example", "supporter-pass-1", link)
        fun added() = views<TextView>(screen, R.id.added_keyword_text).map { it.text.toString() }
        val store = StandInServer.start().store
        val user = store.users.first { it.email == "supporter@fundhub.example" }
        // The supporter is seeded with one keyword, camping.
        host.await("the keyword alarms") { added() == listOf("camping") }
        type(screen, R.id.keyword_alarm_input, "solar")
        tap(screen, host.app.getString(R.string.jsettings_keyword_add))
        host.await("the keyword at the stand-in") { "solar" in store.keywordAlarms(user) }
        views<CompoundButton>(screen, R.id.keyword_alarm_switch).single().performClick()
        host.await("the push switch at the stand-in") { !store.settings(user).keywordPush }

        screen = reopen(screen, link)
        // After reopening, the new keyword is listed before the seeded one: solar, camping.
        host.await("the keyword alarms") { added() == listOf("solar", "camping") }
        host.await("the push switch") { !views<CompoundButton>(screen, R.id.keyword_alarm_switch).single().isChecked }
        // Tapping a listed keyword removes it.
        tap(screen, "solar")
        host.await("the keyword off the stand-in") { "solar" !in store.keywordAlarms(user) }
        screen = reopen(screen, link)
        // Reopened again, only the seeded keyword is left.
        host.await("the keyword alarms") { added() == listOf("camping") }
    }

    @Test
    fun aKeywordWithASpaceIsRefusedWithAMessage() {
        val screen = open("supporter@fundhub.example", "supporter-pass-1", "/web/waccount/notificationSetting/keyword")
        type(screen, R.id.keyword_alarm_input, "a b")
        // The tap must find the add button at once; a false result fails here.
        assertTrue(host.tap(screen, host.app.getString(R.string.jsettings_keyword_add)))
        // The custom toast is a snackbar that leaves after its time, so the clock is held while waiting for it.
        val end = System.currentTimeMillis() + 30_000
        // The message is compared as a literal; the loop gives up after 30 seconds of real time,
        // listing what was shown.
        while ("띄어쓰기를 포함할 수 없어요" !in host.visibleTexts(screen)) {
            check(System.currentTimeMillis() < end) { "no message in ${host.visibleTexts(screen)}" }
            // Runs the main looper's due tasks without moving its clock, so the snackbar's timeout
            // never fires.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The refused keyword was not added.
        assertEquals(listOf("camping"), views<TextView>(screen, R.id.added_keyword_text).map { it.text.toString() })
    }

    @Test
    fun alarmSettingsListTheServicesChannelsAndAChannelSwitchHolds() {
        val link = "/web/waccount/notificationSetting/marketing"
        var screen = open("supporter@fundhub.example", "supporter-pass-1", link)
        // The funding service's app, text-message and e-mail channels, as the stand-in keeps them.
        fun channels() = views<CompoundButton>(screen, R.id.event_alarm_child_switch).map { it.isChecked }
        // Seeded state: app on, text message and e-mail off.
        host.await("the channels") { channels() == listOf(true, false, false) }
        // Index 2 is the e-mail channel, third in drawing order.
        views<CompoundButton>(screen, R.id.event_alarm_child_switch)[2].performClick()
        host.await("the e-mail channel at the stand-in") { fundingConsent("Email") }
        screen = reopen(screen, link)
        host.await("the channels") { channels() == listOf(true, false, true) }
    }

    @Test
    fun myNewsListsTheInboxAndMarksItRead() {
        signIn(host.app, "supporter@fundhub.example", "supporter-pass-1")
        val main = host.startAtHome()
        // As the my page's news link opens it (openWithTitle).
        ContentsActivity.start(main, "/web/wmypage/notification", "")
        val screen = host.settle()!!
        host.await("the inbox") { host.visibleTexts(screen).let { texts -> listOf("Jeju Tangerine Marmalade opens tomorrow", "New project for \"camping\"", "Your birthday coupon is ready").all { it in texts } } }
        val authKey = DataManagerImpl.getInstance(host.app).loadAuthKey()
        host.await("the inbox read at the stand-in") { elsewhere("/inbox/api/v1/messages/unread-count", authKey, method = "GET").getInt("data") == 0 }
    }

    /** The funding service's consent for one channel (App, Phone or Email), as the stand-in keeps it. */
    private fun fundingConsent(channel: String): Boolean =
        elsewhere("/noti-channel/api/v1/consents", DataManagerImpl.getInstance(host.app).loadAuthKey(), method = "GET")
            .getJSONObject("data").getBoolean("funding${channel}MarketingConsentValue")

    /**
     * Sets the state the app sees when it asks the NotificationManager whether notifications are
     * on.
     */
    private fun notificationsOn(on: Boolean) =
        shadowOf(host.app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(on)

    /** The device's notification settings the app opened for a result, returned from with notifications on. */
    private fun returnFromNotificationSettings(screen: FragmentActivity) {
        // Idling first lets the app issue its start-for-result before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(screen).nextStartedActivityForResult
        // The app opened the device's notification settings for this app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings?.intent?.action)
        // Notifications are on before the result comes back, so the app sees them enabled when it
        // checks on return.
        notificationsOn(true)
        // RESULT_CANCELED stands for returning from the settings screen with back.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        host.settle()
    }

    @Test
    fun brazeRoutesAskForPushAndTheMarketingChoiceReachesTheStandIn() {
        signIn(host.app, "supporter@fundhub.example", "supporter-pass-1")
        val main = host.startAtHome()
        // The funding text-message consent starts off for the supporter.
        assertFalse(fundingConsent("Phone"))
        notificationsOn(false)
        // The device alarm: the device's notification settings open.
        assertTrue(DeepLinkRouter.moveToNativePage(main, "https://www.fundhub.example/braze/dialog?event=deviceAlarm"))
        returnFromNotificationSettings(main)

        // The marketing alarm: the push-setting dialog asks first; its OK opens the settings, and
        // coming back turns the funding alarms on at the stand-in.
        notificationsOn(false)
        assertTrue(DeepLinkRouter.moveToNativePage(main, "https://www.fundhub.example/braze/dialog?event=marketeringAlarm&domain=FUNDING"))
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's texts are the failure message.
        assertTrue(dialogTexts().toString(), host.app.getString(R.string.v3_com_wish_alert_analytics_auth_title) in dialogTexts())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        returnFromNotificationSettings(main)
        host.await("the consent at the stand-in") { fundingConsent("Phone") }
        // Put back for the other tests: the seed's funding alarms (app on, text message and e-mail off).
        val authKey = DataManagerImpl.getInstance(host.app).loadAuthKey()
        // ALL off first, then APP on again, gives the seeded state; the opposite order would leave
        // app alarms off.
        elsewhere("/noti-channel/api/v1/consents/funding", authKey, "channelType" to "ALL", "consentValue" to "false", method = "PUT")
        elsewhere("/noti-channel/api/v1/consents/funding", authKey, "channelType" to "APP", "consentValue" to "true", method = "PUT")
    }

    @Test
    fun pushSettingSheetsSendTheirChoice() {
        signIn(host.app, "maker@fundhub.example", "maker-pass-1")
        val main = host.startAtHome()
        // The maker's funding text-message consent starts off.
        assertFalse(fundingConsent("Phone"))
        // The marketing sheet a page asks for (WebFragment.showDialogAccessX): its agree button turns the funding alarms on.
        MarketingSettingDialog2.newInstance(BaseDialogModel(title = "Funding news", positiveButtonText = "Turn on"), PushSettingTag("", "/web/main", "push", null))
            .show(main.supportFragmentManager, "marketing")
        host.settle()
        val marketing = main.supportFragmentManager.findFragmentByTag("marketing") as MarketingSettingDialog2
        marketing.requireView().findViewById<View>(R.id.marketing_push_agree).performClick()
        // Either sign shows the sheet closing.
        host.await("the sheet to close") { marketing.isRemoving || !marketing.isAdded }
        host.await("the consent at the stand-in") { fundingConsent("Phone") }

        // The device sheet (showDialogAccess): its button opens the device's notification settings.
        notificationsOn(false)
        NegativeInfoSettingDialog.newInstance(BaseDialogModel(title = "Alarms are off", positiveButtonText = "Open settings"), PushSettingTag("", "/web/main", "push", null))
            .show(main.supportFragmentManager, "information")
        host.settle()
        val information = main.supportFragmentManager.findFragmentByTag("information") as NegativeInfoSettingDialog
        information.requireView().findViewById<View>(R.id.information_push_agree).performClick()
        // The sheet's button opens the device's notification settings, awaited and answered there.
        returnFromNotificationSettings(main)
    }

    @Test
    fun comingSoonAlarmSheetVerifiesTheNumberAndApplies() {
        signIn(host.app, "supporter@fundhub.example", "supporter-pass-1")
        // An account whose mobile number the app does not hold: the alarm asks for it (the account's own, so the
        // stand-in keeps it for the other tests).
        DataManagerImpl.getInstance(host.app).saveMobile("")
        val main = host.startAtHome()
        // The coming-soon tab, reached by its label.
        tap(main, "Coming soon")
        // The first card without an alarm (the supporter's seeded one is set): its button's text begins with the
        // string's words before the date; a user swipes the list up until one shows.
        val alarmButton = host.app.getString(R.string.fund_due_date_desc).substringBefore("%").trim()
        val list = main.resumedFragments().filterIsInstance<FundingSoonFragment>().single().recyclerView!!
        host.await("the coming-soon projects") { list.childCount > 0 }
        // At most ten scrolls of 600 pixels, each only while no alarm button shows; first below
        // throws if none appeared.
        repeat(10) {
            if (host.visibleTexts(main).none { it.startsWith(alarmButton) }) {
                list.scrollBy(0, 600)
                host.settle()
            }
        }
        tap(main, host.visibleTexts(main).first { it.startsWith(alarmButton) })
        // The sheet may sit inside another fragment, so every child manager is searched.
        fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val sheet = fragments(main.supportFragmentManager).filterIsInstance<FundingSoonFragment2>().single()
        val projectId = sheet.requireArguments().getLong("PROJECT_NUMBER_KEY")
        val view = sheet.requireView()
        // The sheet's number check, whose steps each wait for the stand-in's answer.
        val auth = ViewModelProvider(sheet)[MobileAuthViewModel::class.java]
        view.findViewById<EditText>(R.id.soon_sheet_mobile).setText("01087654321")
        view.findViewById<View>(R.id.soon_sheet_send).performClick()
        host.await("the code to be sent") { auth.authRequested.get() }
        // The stand-in's code is the number's last six digits (nothing is texted here).
        view.findViewById<EditText>(R.id.soon_sheet_code).setText("654321")
        view.findViewById<View>(R.id.soon_sheet_verify).performClick()
        host.await("the number to be confirmed") { auth.authConfirmed.value == true }
        view.findViewById<View>(R.id.soon_sheet_apply).performClick()

        host.await("the alarm's answer") { ShadowToast.getTextOfLatestToast() == host.app.getString(R.string.toast_notice_alert_success) }
        host.await("the sheet to close") { !sheet.isAdded }
        // This query goes to the service host, not the web host the other requests name.
        val request = Request.Builder().url(System.getProperty("app.server") + "/api/activities")
            .post("""{"comingSoonNos":[$projectId]}""".toRequestBody("application/json".toMediaType()))
            .header("X-Forwarded-Host", "service.fundhub.example").header("authKey", DataManagerImpl.getInstance(host.app).loadAuthKey()).build()
        // Only one project number is asked for, so the first entry is its alarm.
        val alarm = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }.getJSONArray("comingSoons").getJSONObject(0)
        assertTrue(alarm.toString(), alarm.getBoolean("notificationRequested"))
    }

    @Test
    fun aLogoutWhileTheServerCannotBeReachedStillSignsOut() {
        signIn(host.app, "supporter@fundhub.example", "supporter-pass-1")
        val dataManager = DataManagerImpl.getInstance(host.app)
        val server = System.getProperty("app.server")
        // The network is down: nothing answers on that port.
        System.setProperty("app.server", "http://127.0.0.1:1")
        try {
            // The logout call itself fails without an answer.
            assertTrue(runCatching { dataManager.logout().blockingGet() }.isFailure)
        } finally {
            System.setProperty("app.server", server)
        }
        assertFalse(dataManager.loadIsLogIn())
        // The local session is cleared despite the failed request, leaving an empty authKey.
        assertEquals("", dataManager.loadAuthKey())
    }
}
