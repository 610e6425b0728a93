package jobs.account

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.codes.Screen
import app.deeplink.DeepLinkRouter
import app.login.LoginFragment
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.view.common.CommonActivity
import com.lornera.wadiz.view.main.MainActivity
import jobs.main.startAtHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.AppHost
import start.HostTestRunner
import start.StandInServerRule
import standin.server.StandInServer

/** The account screens CommonActivity shows (e-mail auth, nickname, phone certification, password registration, social settings), signed in. */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class AccountScreensTest {

    companion object {
        @ClassRule
        @JvmField
        val servers = StandInServerRule()
    }

    private val host = AppHost()

    /**
     * Permissions are granted before launching, so a screen that asks for them does not stop at
     * the system prompt; settle's result is taken to be the CommonActivity just started.
     */
    private fun open(screen: Screen): FragmentActivity {
        host.grantRequestedPermissions()
        signIn(host.app, "supporter@fundhub.example", "supporter-pass-1")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonActivity.launch(caller, bundleOf("BUNDLE_TYPE_CAMPAIGN" to screen))
        return host.settle() as FragmentActivity
    }

    /**
     * Pre-order walk: the root, then each child's subtree in child order; a plain View gives a
     * list of one.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * Matches the hint against the resolved string; first throws if no field on the screen has
     * that hint.
     */
    private fun field(activity: Activity, hint: Int): EditText =
        views(activity.window.decorView).filterIsInstance<EditText>().first { it.hint == activity.getString(hint) }

    /** Types into the n-th editable Compose field of the screen, as the keyboard would. */
    private fun typeCompose(activity: Activity, n: Int, text: String) {
        // A node counts as editable when it exposes SetText; parents come before children, so n
        // numbers the fields in tree order across every Compose root in the window.
        fun editable(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null }) + node.children.flatMap(::editable)
        val fields = views(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { editable(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Invoking SetText replaces the field's whole text at once, as typing would end; the
        // settle lets recomposition and the view model catch up.
        fields[n].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        host.settle()
    }

    /** Taps the text once it is shown (a screen's state comes from the stand-in's answers). */
    private fun tap(activity: Activity, text: String) {
        host.await(text) { host.tap(activity, text) }
        host.settle()
    }

    /** The texts of a design-system dialog, and a tap on one of them. */
    private fun dialogTexts(dialog: DialogFragment): List<String> {
        // Gathers every Text value of the dialog window's Compose roots, depth-first, buttons
        // included.
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::collect)
        }
        views(dialog.dialog!!.window!!.decorView).filterIsInstance<ViewRootForTest>().forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
        return texts
    }

    private fun tapInDialog(dialog: DialogFragment, text: String) {
        // A text node is rarely clickable itself, so the search climbs to the nearest ancestor
        // with OnClick; it reports false when none exists or the action declines, and the search
        // then goes on among the remaining children.
        fun click(node: SemanticsNode): Boolean {
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
                var target: SemanticsNode? = node
                while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
                return target?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true
            }
            return node.children.any(::click)
        }
        // The assert message is the text sought, so a failure names what could not be tapped.
        assertTrue(text, views(dialog.dialog!!.window!!.decorView).filterIsInstance<ViewRootForTest>().any { click(it.semanticsOwner.unmergedRootSemanticsNode) })
        host.settle()
    }

    @Test
    fun emailAuthSendsACodeAndTheStandInChecksIt() {
        val screen = open(Screen.EMAIL_AUTH)
        val page = screen.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        // Throws when no dialog with that tag exists; shows uses a safe cast instead so it can be
        // polled.
        fun dialog() = page.childFragmentManager.findFragmentByTag("ComposeDialog") as DialogFragment
        fun shows(title: Int) = (page.childFragmentManager.findFragmentByTag("ComposeDialog") as? DialogFragment)?.dialog?.isShowing == true &&
            screen.getString(title) in dialogTexts(dialog())
        // The account's address is checked already: its button asks first, in the design-system dialog.
        tap(screen, screen.getString(R.string.emailAuthSaved))
        // Tapping the saved address first asks whether to leave it, in the dialog tagged
        // ComposeDialog.
        assertTrue(screen.getString(R.string.account_security_email_auth_exit_title) in dialogTexts(dialog()))
        tapInDialog(dialog(), screen.getString(R.string.confirm))

        // Index 0 is the address field while it is still open.
        typeCompose(screen, 0, "new.me@fundhub.example")
        tap(screen, screen.getString(R.string.emailAuthGetAuthButton))
        // The stand-in's answer: the code is mailed, and the address's button offers to change it.
        host.await("the code's mail") { screen.getString(R.string.emailAuthChangeEmail) in host.visibleTexts(screen) }
        val code = StandInServer.start().store.mailedCode("new.me@fundhub.example")
        assertTrue(code != null)
        // The address field is closed now: the code field is the first one.
        typeCompose(screen, 0, if (code == "000000") "111111" else "000000")
        tap(screen, screen.getString(R.string.emailAuthInputAuthNumberButton))
        host.await("the wrong code's message") { "The code is not correct." in host.visibleTexts(screen) }
        typeCompose(screen, 0, code!!)
        tap(screen, screen.getString(R.string.emailAuthInputAuthNumberButton))
        // The same tag held the exit dialog earlier, so shows checks both that a dialog is showing
        // and that it carries the done title.
        host.await("the done dialog") { shows(R.string.email_auth_already_done_title) }
        // Confirming signs the user out and ends on the main screen.
        tapInDialog(dialog(), screen.getString(R.string.confirm))
        host.await("the main screen") { host.resumed() is MainActivity }
        // The confirm signs the user out locally.
        assertFalse(DataManagerImpl.getInstance(host.app).loadIsLogIn())
    }

    @Test
    fun anUnverifiedUserChecksTheAddressFromMyProfile() {
        signIn(host.app, "newcomer@fundhub.example", "newcomer-pass-1")
        val main = host.startAtHome()
        // moveToNativePage returns true when the link maps to a native page, which the settle
        // below then returns.
        assertTrue(DeepLinkRouter.moveToNativePage(main, "https://www.fundhub.example/web/waccount/wAccountUpdateBasicInfo"))
        val screen = host.settle() as FragmentActivity
        // The profile asks for the account's password before it shows its rows.
        screen.findViewById<EditText>(R.id.password_input).setText("newcomer-pass-1")
        tap(screen, screen.getString(R.string.jsettings_confirm))
        // My profile offers the check only to an address not verified yet.
        tap(screen, screen.getString(R.string.screens3_email_auth))
        typeCompose(screen, 0, "newcomer@fundhub.example")
        tap(screen, screen.getString(R.string.emailAuthGetAuthButton))
        host.await("the code's mail") { screen.getString(R.string.emailAuthChangeEmail) in host.visibleTexts(screen) }
        typeCompose(screen, 0, StandInServer.start().store.mailedCode("newcomer@fundhub.example")!!)
        tap(screen, screen.getString(R.string.emailAuthInputAuthNumberButton))
        val page = screen.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        // orEmpty covers the moments when no dialog is there or it is not showing yet.
        host.await("the verified dialog") {
            (page.childFragmentManager.findFragmentByTag("ComposeDialog") as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }
                ?.let(::dialogTexts).orEmpty().contains(screen.getString(R.string.email_auth_success_same_body))
        }
        // "Y" is the verified flag the app keeps after the check succeeds.
        assertEquals("Y", DataManagerImpl.getInstance(host.app).loadEmailAuth())
    }

    @Test
    fun confirmingTheUnverifiedNoticeAfterSignInOpensTheEmailCheck() {
        // The class's stand-in runs on from test to test: the address may have been verified by another.
        StandInServer.start().store.users.first { it.email == "newcomer@fundhub.example" }.emailVerified = false
        // The log-in screen is reached from the main screen, not launched directly.
        host.startAtHome().openLogin(null)
        val screen = host.settle() as FragmentActivity
        screen.findViewById<EditText>(R.id.edit_id).setText("newcomer@fundhub.example")
        screen.findViewById<EditText>(R.id.edit_password).setText("newcomer-pass-1")
        tap(screen, screen.getString(R.string.login))
        // LoginFragment is found among the activity's fragments rather than by container id.
        val page = screen.supportFragmentManager.fragments.first { it is LoginFragment }
        // null until the notice dialog exists and is showing.
        fun notice() = (page.childFragmentManager.findFragmentByTag("ComposeDialog") as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }
        host.await("the notice") { notice()?.let(::dialogTexts).orEmpty().contains(screen.getString(R.string.alert_login_success_title)) }
        tapInDialog(notice()!!, screen.getString(R.string.confirm))
        // The log-in's result for an address to verify: the main screen opens the check (after the password).
        host.await("the e-mail check") {
            (host.resumed() as? CommonActivity)?.intent?.getSerializableExtra("BUNDLE_TYPE_CAMPAIGN") == Screen.CONFIRMATION_PASSWORD_EMAIL_AUTH
        }
    }

    @Test
    fun nicknameChangeSavesAPlainNameAndRefusesEmptyAndUrl() {
        val screen = open(Screen.CHANGE_NICKNAME)
        // single asserts the page holds exactly one EditText and one Button.
        val name = views(screen.window.decorView).filterIsInstance<EditText>().single()
        val save = views(screen.window.decorView).filterIsInstance<Button>().single()
        val user = StandInServer.start().store.users.first { it.email == "supporter@fundhub.example" }
        fun submit(text: String): AlertDialog {
            name.setText(text)
            save.performClick()
            host.await("the answer's dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        // Refused before any request: nothing, and a web address.
        for ((text, alert) in listOf("" to R.string.nickname_empty_alert, "www.example.com" to R.string.nickname_url_alert)) {
            val dialog = submit(text)
            assertEquals(screen.getString(alert), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
            dialog.dismiss()
            // The seeded nickname is unchanged after each refusal.
            assertEquals("Early Bird", user.nickname)
        }
        // A plain one is saved; confirming the result ends the screen with the new name.
        submit("NightOwl7").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle()
        assertEquals("NightOwl7", user.nickname)
        assertEquals("NightOwl7", DataManagerImpl.getInstance(host.app).loadNickName())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun phoneCertificationShowsItsMessages() {
        val screen = open(Screen.MOBILE_PHONE_AUTH)
        val number = field(screen, R.string.jweb_mobile_number_hint)
        val code = field(screen, R.string.jweb_mobile_code_hint)
        // The first two buttons in tree order are send and confirm; destructuring throws if there
        // are fewer than two.
        val (send, confirm) = views(screen.window.decorView).filterIsInstance<Button>()
        // Returns the text only while the view is shown, so null means the message is hidden.
        fun shown(id: Int) = screen.findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()
        // A four-digit number gets the failure message after one settle.
        number.setText("0101")
        send.performClick()
        host.settle()
        assertEquals(screen.getString(R.string.mobile_auth_fail_msg), shown(R.id.mobile_message_view))
        number.setText("01087654321")
        send.performClick()
        // The stand-in sent the code: the countdown runs.
        host.await("the countdown") { host.visibleTexts(screen).any { it.matches(Regex("\\d\\d:\\d\\d")) } }
        // Once the code is sent, the failure message is hidden.
        assertEquals(null, shown(R.id.mobile_message_view))
        // The stand-in's code is the number's last six digits.
        code.setText("000000")
        confirm.performClick()
        // The wrong code is answered with the auth_too_many_request text in the code's message
        // view.
        host.await("the refusal") { shown(R.id.auth_message_view) == screen.getString(R.string.auth_too_many_request) }
        code.setText("654321")
        confirm.performClick()
        host.await("the screen to close") { screen.isFinishing }
        assertEquals("01087654321", StandInServer.start().store.users.first { it.email == "supporter@fundhub.example" }.mobileNumber)
    }

    @Test
    fun passwordRegistrationRecreatedStillRefusesATooShortPassword() {
        host.grantRequestedPermissions()
        signIn(host.app, "supporter@fundhub.example", "supporter-pass-1")
        val intent = Intent(host.app, CommonActivity::class.java).putExtras(bundleOf("BUNDLE_TYPE_CAMPAIGN" to Screen.REGISTER_PASSWORD))
        // As after a rotation: the page is built again, its view model kept.
        val screen = Robolectric.buildActivity(CommonActivity::class.java, intent).setup().recreate().get()
        host.settle()
        // "short1!" has seven characters, short enough to be refused by the length rule.
        field(screen, R.string.jsettings_new_password_hint).setText("short1!")
        field(screen, R.string.jsettings_confirm_password_hint).setText("short1!")
        // Cleared so the await only sees a toast raised by this tap.
        ShadowToast.reset()
        tap(screen, screen.getString(R.string.jsettings_confirm))
        host.await("the length message") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.signup_policy_min_chars_01) }
    }

    @Test
    fun socialSettingsDeleteTheSyncedContacts() {
        // A supporter who let the app find friends from the contacts and has some uploaded.
        val store = StandInServer.start().store
        val user = store.users.first { it.email == "supporter@fundhub.example" }
        store.settings(user).contactSync = true
        store.putContact(user, "010-1234-5678", "Minji")
        val screen = open(Screen.SETTINGS_SOCIAL)
        val page = screen.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        tap(screen, screen.getString(R.string.social_delete_contacts))
        val dialog = page.childFragmentManager.findFragmentByTag("ComposeDialog") as DialogFragment
        // The dialog's texts are the failure message, to show what it held instead.
        assertTrue(dialogTexts(dialog).toString(), "저장된 연락처를 삭제할까요?" in dialogTexts(dialog))
        tapInDialog(dialog, screen.getString(R.string.confirm))
        host.await("the deletion's answer") { ShadowToast.getTextOfLatestToast() == "동기화된 연락처가 모두 삭제되었어요" }
        assertEquals(emptyMap<String, String>(), store.contacts(user))
        // The sync flag may turn off after the toast, so it is awaited too.
        host.await("the sync switched off") { !store.settings(user).contactSync }
    }
}
