package app.settings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.ScreenBindingBase
import com.lornera.wadiz.R
import com.lornera.wadiz.view.common.settings.SettingsViewModel

/*
 * The settings page's views under the names AccountSettingsFragment uses. fragment_settings is
 * bound by ScreenBinding, which names none of them, so each is looked up by the id the page's
 * click handler (onClick) answers to; the scroll view is the binding's root. The page shows the
 * password buttons to a user signed in by password and the social-login ones otherwise, so the
 * change-password entry (terms_button: CHANGE_PASSWORD) is a password button, the set-a-password
 * entry (password_button_label: REGISTER_PASSWORD) a social-login one, and the friends settings
 * (social_login_button: SETTINGS_SOCIAL) stay shown for every signed-in user.
 */
internal val ScreenBindingBase.profileImage: ImageView get() = root.findViewById(R.id.profile_image)
internal val ScreenBindingBase.profileImageFrame: View get() = root.findViewById(R.id.profile_image_frame)
internal val ScreenBindingBase.accountTypeText: TextView get() = root.findViewById(R.id.account_type_text)
internal val ScreenBindingBase.profileNameText: TextView get() = root.findViewById(R.id.profile_name_text)
internal val ScreenBindingBase.profileEditLabel: TextView get() = root.findViewById(R.id.profile_edit_label)
internal val ScreenBindingBase.loginButton: TextView get() = root.findViewById(R.id.login_button)
internal val ScreenBindingBase.emailText: TextView get() = root.findViewById(R.id.email_text)
internal val ScreenBindingBase.passwordArrow: View get() = root.findViewById(R.id.password_button)
internal val ScreenBindingBase.changePasswordButton: View get() = root.findViewById(R.id.change_password_button)
internal val ScreenBindingBase.passwordLabel: View get() = root.findViewById(R.id.password_label)
internal val ScreenBindingBase.passwordButtons: View get() = root.findViewById(R.id.terms_button)
internal val ScreenBindingBase.socialLoginLabel: View get() = root.findViewById(R.id.social_login_label)
internal val ScreenBindingBase.socialLoginButtons: View get() = root.findViewById(R.id.password_button_label)
internal val ScreenBindingBase.helpButton: View get() = root.findViewById(R.id.help_button)
internal val ScreenBindingBase.storeButton: View get() = root.findViewById(R.id.store_button)
internal val ScreenBindingBase.alarmButton: View get() = root.findViewById(R.id.alarm_button)
internal val ScreenBindingBase.noticeButton: View get() = root.findViewById(R.id.social_login_button)
internal val ScreenBindingBase.logoutButton: View get() = root.findViewById(R.id.logout_button)
internal val ScreenBindingBase.dropOutButton: View get() = root.findViewById(R.id.drop_out_button)
internal val ScreenBindingBase.svSettings: NestedScrollView get() = scrollView

/* SettingsViewModel's members under the names the page calls. */

/** The stored account (login flag, photo, account type, profile) the page shows. */
internal fun SettingsViewModel.preference() = dataManager

/** Refetches the user and, on success, the login state the page observes. */
internal fun SettingsViewModel.refreshUserInfo() = refreshLogin()

/** Reads the stored login flag into [SettingsViewModel.loginState]. */
internal fun SettingsViewModel.loadSettings() = updateLoginState()

/**
 * A finished logout reaches the page as int event 65282 (onLiveEvent -> refreshUser), so this state
 * is never set; the page's observer stays for the same signal.
 */
internal fun SettingsViewModel.logoutState(): LiveData<Boolean> = MutableLiveData()

internal fun SettingsViewModel.getEmail(): String? = dataManager.loadEmail()

/** Accounts that log in through a social provider have no e-mail or password to change here. */
internal fun SettingsViewModel.isEmailReadOnly(): Boolean = !dataManager.isLoginByPassword()

/**
 * The account-type line reads "log in" while logged out: a tap then asks for the user (event 65282,
 * as a tap on the profile does while logged out).
 */
internal fun SettingsViewModel.onAccountTypeClick() {
    if (!dataManager.loadIsLogIn()) postEmptyIntEvent(65282)
}
