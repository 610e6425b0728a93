/*
 * Drives an account settings screen by observing login, logout, title and password-login state
 * from an activity-scoped CommonViewModel and a fragment-scoped SettingsViewModel, and redrawing
 * the profile header and login-method rows from them. Every registered view reports to the single
 * onClick, which opens web content in ContentsActivity, opens the app store, shows a logout
 * dialog, or posts a screen request on CommonViewModel's navigation event. Command codes from
 * SettingsViewModel reach onLiveEvent once bindViewModel connects it at the end of onViewCreated.
 * Scrolling the NestedScrollView shows or hides the floating button through the FabInterface that
 * CommonViewModel supplies.
 */
package app.settings

import app.ui3.BaseBindingFragment
import timber.log.Timber
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ScreenBindingBase
import app.codes.CodeType
import app.codes.Screen
import app.fab.FabHost
import app.fab.FabInterface
import app.platform.ResourceProvider
import app.ui3.CommonDialog2
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.view.common.CommonViewModel
import com.lornera.wadiz.view.common.settings.SettingsViewModel
import com.lornera.wadiz.view.contents.ContentsActivity

/**
 * Acts as its own View.OnClickListener, so one onClick serves every view that setupViews
 * registers.
 */
class AccountSettingsFragment : BaseBindingFragment<ScreenBindingBase>(R.layout.fragment_settings), View.OnClickListener, FabHost, ScreenViewInterface {

    /**
     * Must be assigned before bindProfile or resetProfileView runs, because both read a color from
     * it and an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var resource: ResourceProvider
    /**
     * Activity-scoped, so its state and events are shared with other fragments of the same
     * activity.
     */
    private val commonViewModel: CommonViewModel by activityViewModels()
    private val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * Path and label reported for screen-view analytics.
     */
    override val screenViewData = ScreenViewData("/web/waccount/wAccountUpdateBasicInfoIntro", "\uc124\uc815")

    companion object {
        fun create() = AccountSettingsFragment()
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; every result, including a cancel, ends up in onProfileResult.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onProfileResult(it)
    }

    /**
     * Ignores the result code and data: returning from the launched page for any reason reloads
     * the user info.
     */
    private fun onProfileResult(result: ActivityResult) {
        settingsViewModel.refreshUserInfo()
    }

    // The base's binding, dialog and event binding under the names this page calls.
    private fun requireBinding() = binding

    private fun dialogProvider() = dialog

    private fun bindViewModel(viewModel: app.ui.base.UiEvents) = observeLiveEvent(viewModel)

    /** The stored account type code as its CodeType (SIMPLE when no type has that code). */
    private fun parseAccountType(code: String?): CodeType =
        CodeType.values().firstOrNull { it.code == code } ?: CodeType.SIMPLE

    /**
     * Forwards the floating-button hide request to the shared helper with this fragment as host.
     */
    override fun hideFab(hideAll: Boolean) = FabHost.FabHostHelper.applyHidden(this, hideAll)

    private fun scrollToTop(targetView: View) = FabHost.FabHostHelper.scrollToTop(this, targetView)

    /**
     * A null or false value counts as social login, so exactly one of the two pairs (social label
     * and buttons, or password label and buttons) is visible after this runs.
     */
    private fun isLoginByPassword(isLoginByPassword: Boolean?) {
        if (isLoginByPassword == true) {
            requireBinding().apply {
                socialLoginLabel.visibility = View.GONE
                socialLoginButtons.visibility = View.GONE
                passwordLabel.visibility = View.VISIBLE
                passwordButtons.visibility = View.VISIBLE
            }
        } else {
            requireBinding().apply {
                socialLoginLabel.visibility = View.VISIBLE
                socialLoginButtons.visibility = View.VISIBLE
                passwordLabel.visibility = View.GONE
                passwordButtons.visibility = View.GONE
            }
        }
    }

    /**
     * Null is treated as logged out and clears the profile header.
     */
    private fun isLogin(isLogin: Boolean?) {
        if (isLogin == true) {
            bindProfile()
        } else {
            resetProfileView()
        }
    }

    /**
     * Only a true value refreshes the user; false or null leaves the screen as it is.
     */
    private fun isLogout(isLogout: Boolean?) {
        if (isLogout == true) {
            refreshUser()
        }
    }

    /**
     * The stored login flag decides, not the argument: when logged out the title is ignored and
     * the centered login guide text is shown instead.
     */
    private fun refreshTitle(title: String) {
        if (settingsViewModel.preference().loadIsLogIn()) {
            requireBinding().loginButton.text = title
            requireBinding().loginButton.gravity = Gravity.START
        } else {
            requireBinding().loginButton.setText(R.string.login_guide)
            requireBinding().loginButton.gravity = Gravity.CENTER
        }
    }

    /**
     * The event's value is not read; any emission reloads user info.
     */
    private fun reloadProfile(refresh: Boolean?) {
        settingsViewModel.refreshUserInfo()
    }

    /**
     * Hides the soft keyboard if any view in the activity still holds focus, using that view's
     * window token.
     */
    private fun setupViews() {
        (activity as? Activity)?.let {
            it.currentFocus?.let { focus ->
                ContextCompat.getSystemService(it, InputMethodManager::class.java)?.hideSoftInputFromWindow(focus.windowToken, 0)
            }
        }

        requireBinding().let {
            it.profileImage.setOnClickListener(this)
            it.loginButton.setOnClickListener(this)
            it.accountTypeText.setOnClickListener(this)
            it.profileNameText.setOnClickListener(this)
            it.profileEditLabel.setOnClickListener(this)
            it.helpButton.setOnClickListener(this)
            it.passwordButtons.setOnClickListener(this)
            it.socialLoginButtons.setOnClickListener(this)
            it.storeButton.setOnClickListener(this)
            it.alarmButton.setOnClickListener(this)

            it.emailText.text = settingsViewModel.getEmail()
            it.passwordArrow.visibility = if (settingsViewModel.isEmailReadOnly()) View.INVISIBLE else View.VISIBLE
            // Email and password rows only receive click listeners when the email is editable, so
            // in read-only mode tapping them does nothing.
            if (settingsViewModel.isEmailReadOnly()) {
                it.passwordArrow.visibility = View.INVISIBLE
            } else {
                it.passwordArrow.visibility = View.VISIBLE
                it.emailText.setOnClickListener(this)
                it.passwordArrow.setOnClickListener(this)
                it.changePasswordButton.setOnClickListener(this)
            }

            it.noticeButton.setOnClickListener(this)
            it.logoutButton.setOnClickListener(this)
            it.dropOutButton.setOnClickListener(this)
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again when it is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        commonViewModel.userTitle().observe(viewLifecycleOwner) { refreshTitle(it) }
        commonViewModel.refreshEvent().observe(viewLifecycleOwner) { reloadProfile(it) }
        settingsViewModel.loginState.observe(viewLifecycleOwner) { isLogin(it) }
        settingsViewModel.logoutState().observe(viewLifecycleOwner) { isLogout(it) }
        commonViewModel.loginByPassword().observe(viewLifecycleOwner) { isLoginByPassword(it) }
        settingsViewModel.loadSettings()

        setupViews()
        setupScrollListener()

        bindViewModel(settingsViewModel)
    }

    /**
     * When logged in, opens the profile edit page through loginLauncher so that coming back
     * reloads user info; otherwise it only asks CommonViewModel to refresh the user.
     */
    private fun onEditProfileClick() {
        if (settingsViewModel.loginState.value == true) {
            val bundle = Bundle().apply {
                putString("url", "/web/wmypage/myprofile/modifyprofile")
                putString("exhibitionTitle", getString(R.string.profile_set))
                putBoolean("autoClose", false)
                putBoolean("showHome", false)
            }
            (Intent(activity, ContentsActivity::class.java))
                .apply {
                    putExtras(bundle)
                }
                .also {
                    loginLauncher.launch(it)
                }
        } else {
            refreshUser()
        }
    }

    private fun openChangePassword() {
        requestNavigation(Screen.CONFIRMATION_PASSWORD)
    }

    private fun openRegisterPassword() {
        requestNavigation(Screen.REGISTER_PASSWORD)
    }

    /**
     * Posts Pair(true, screen) synchronously with setValue, so it must run on the main thread;
     * observers of the navigation event act on it.
     */
    private fun requestNavigation(fragmentType: Screen) {
        commonViewModel.navigationEvent().setValue(Pair(true, fragmentType))
    }

    /**
     * Does nothing while the fragment is detached and activity is null.
     */
    private fun openContents(titleResId: Int, url: String) {
        activity?.let {
            val title = getString(titleResId)
            ContentsActivity.start(it, url, title, false, false)
        }
    }

    /**
     * Tries the store app's market: scheme first; if no activity handles it,
     * ActivityNotFoundException triggers the web store page for the same package id, e.g. package
     * a.b gives details?id=a.b in both forms.
     */
    private fun openStore() {
        (activity as? Context)?.let {
            try {
                val url = "market://details?id=${it.packageName}"
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).let { starter ->
                    startActivity(starter)
                }
            } catch (e: ActivityNotFoundException) {
                val url = "https://play.google.com/store/apps/details?id=${it.packageName}"
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).let { starter ->
                    startActivity(starter)
                }
            }
        }
    }

    private fun openDropOut() {
        openContents(R.string.drop_out, "/web/waccount/wAccountDropOutUser")
    }

    /**
     * Returns early when detached, since Glide needs a context; the photo loads with the default
     * profile drawable as both placeholder and error image and is cropped to a circle.
     */
    private fun bindProfile() {
        if (context == null) {
            return
        }

        context?.let {
            com.bumptech.glide.Glide.with(it)
                .load(settingsViewModel.preference().loadUserPhotoUrl())
                .placeholder(R.drawable.ic_default_profile)
                .error(R.drawable.ic_default_profile)
                .transform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .into(requireBinding().profileImage)
        }

        // An unknown or null stored code falls back to SIMPLE; a SIMPLE account with the
        // corporation flag set shows the corporation text, any other case shows the type's own
        // name.
        val accountType = parseAccountType(settingsViewModel.preference().loadAccountType())
        if (accountType == CodeType.SIMPLE && settingsViewModel.preference().loadIsCorporation()) {
            requireBinding().accountTypeText.setText(R.string.drop_out_help_corporation)
        } else {
            requireBinding().accountTypeText.setText(accountType.typeName)
        }

        requireBinding().let {
            it.accountTypeText.gravity = Gravity.START
            it.accountTypeText.setTextColor(resource.getColor(R.color.colorDarkGrey))
            it.profileNameText.text = settingsViewModel.preference().loadProfile()
            it.profileEditLabel.setText(R.string.profile_set)
            it.profileImage.visibility = View.VISIBLE
            it.profileImageFrame.visibility = View.VISIBLE
        }
    }

    /**
     * Logged-out layout: unlike isLoginByPassword, which always shows one login-method pair, this
     * hides both.
     */
    private fun resetProfileView() {
        requireBinding().let {
            it.profileImage.setImageDrawable(null)
            it.accountTypeText.setText(R.string.need_login)
            it.accountTypeText.gravity = Gravity.CENTER
            it.accountTypeText.setTextColor(resource.getColor(R.color.colorDarkGrey))
            it.profileNameText.text = ""
            it.profileEditLabel.setText(R.string.login)
            it.profileImageFrame.visibility = View.GONE
            it.profileImage.visibility = View.GONE
            it.socialLoginLabel.visibility = View.GONE
            it.socialLoginButtons.visibility = View.GONE
            it.passwordLabel.visibility = View.GONE
            it.passwordButtons.visibility = View.GONE
        }
    }

    private fun refreshUser() {
        commonViewModel.refreshUser()
    }

    private fun refreshCommon() {
        commonViewModel.refresh()
    }

    /**
     * Skipped when the fragment is detached or the activity is finishing, so no dialog is opened
     * on an activity that is going away.
     */
    private fun showConfirmDialog() {
        val activity = activity

        if (activity == null || activity.isFinishing) {
            return
        }

        // OK dismisses first and then logs out; the logout result comes back through logoutState,
        // which calls refreshUser.
        CommonDialog2(activity, true, R.string.logout_message).apply {
            setOkListener { view ->
                dismiss()
                settingsViewModel.logout()
            }

            show()
        }
    }

    /**
     * Dispatches on view id; an id with no branch is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.profile_image -> onEditProfileClick()
            R.id.account_type_text -> settingsViewModel.onAccountTypeClick()
            R.id.profile_edit_label -> onEditProfileClick()
            R.id.help_button -> openStore()
            R.id.platform_alarm_button -> openStore()
            R.id.store_button -> openStore()
            R.id.email_text -> onEditProfileClick()
            R.id.password_button -> onEditProfileClick()
            R.id.change_password_button -> openChangePassword()
            R.id.password_button_label -> openRegisterPassword()
            R.id.social_login_button -> { requestNavigation(Screen.SETTINGS_SOCIAL) }
            R.id.terms_button -> { requestNavigation(Screen.CHANGE_PASSWORD) }
            R.id.alarm_button -> { requestNavigation(Screen.SETTINGS_EVENT_ALARM) }
            R.id.drop_out_button -> openDropOut()
            R.id.logout_button -> showConfirmDialog()
        }
    }

    /**
     * Tracks scroll direction in a small state machine: -1 initially, 2 at the top, 1 shown, 0
     * hidden; starting at -1 makes the first up or down scroll always act.
     */
    private fun setupScrollListener() {
        hideFab()

        var mScrollOffset: Int
        // 2: hidden at top, 1: shown, 0: hidden
        var mState = -1

        requireBinding().let {
            it.svSettings.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    // Negative means scrolling toward the top, e.g. scrollY 300 after 350 gives
                    // -50 and shows the bar unless it is already shown.
                    mScrollOffset = scrollY - oldScrollY
                    when {
                        // Checked before direction, so reaching the top hides the button even
                        // while scrolling up, and it runs again on every event at the top because
                        // it ignores the current state.
                        scrollY == 0 -> {
                            hideFab(false)
                            mState = 2
                            Timber.d("STATE : HIDE(TOP) $mScrollOffset ")
                        }
                        mScrollOffset < 0 -> {
                            // The state check keeps show and hide from repeating on every scroll
                            // event in the same direction.
                            if (mState != 1) {
                                showBottomBar()
                                mState = 1
                                Timber.d("STATE : SHOW() $mScrollOffset")
                            }
                        }
                        mScrollOffset > 0 -> {
                            if (mState != 0) {
                                hideFab(true)
                                mState = 0
                                Timber.d("STATE : HIDE() $mScrollOffset")
                            }
                        }
                        else -> {

                        }
                    }
                }
            })
        }
    }

    /**
     * Maps each command code from SettingsViewModel to one action; unlisted codes are ignored.
     */
    override fun onLiveEvent(cmd: Int, data: Any?) {
        when (cmd) {
            65282 -> refreshUser()
            65281 -> refreshCommon()
            65283 -> openChangePassword()

            // Shows a dialog with the social-login message whose positive button opens password
            // registration.
            65284 -> {
                dialogProvider().get().let {
                    it.show(DialogModel(
                        getString(R.string.logged_with_social),
                        positiveCallback = { openRegisterPassword() }))
                }
            }

            else -> { }
        }
    }

    /**
     * Scrolls svSettings back to the top through the shared helper.
     */
    fun onScrollToTop() {
        Timber.d("onFabScrollToTop")
        scrollToTop(requireBinding().svSettings)
    }

    /**
     * Unhides the floating button through fabInterface, with animation.
     */
    fun showBottomBar() {
        fabInterface.apply {
            setHidden(false)
            setHiddenAnimated(true)
        }
    }

    /**
     * Returns the activity-scoped CommonViewModel on every read, so the floating-button state is
     * shared by all fragments of the same activity.
     */
    override val fabInterface: FabInterface get() {
        return commonViewModel
    }
}
