/*
 * Hosts account and settings screens in a single fragment container. The screen is picked by a
 * Screen value taken from saved state or the launching intent, and it falls back to SETTINGS when
 * neither has one. That choice is written into the view model's fragmentType, whose observer calls
 * requestFragment. requestFragment either shows the fragment directly or, for STARTUP with a
 * logged-in user, first has the view model check terms. Back presses remove the current fragment,
 * pop the back stack and write the newly visible screen back into fragmentType, so the title and
 * saved state follow it. Links leave through DeepLinkRouter or ContentsActivity, and the floating
 * buttons are wired through FabHostExtended.FabViewHelper.
 */
package com.lornera.wadiz.view.common

import app.ext.toLoginUrl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.browser.LinkContract
import view.changepassword.ChangePasswordFragment
import app.codes.Screen
import app.codes.Screen.*
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lornera.wadiz.R
import com.lornera.wadiz.common.FragmentNavigator
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.view.common.myprofile.MyProfileFragment
import com.lornera.wadiz.view.contents.ContentsActivity
import app.binding.CommonCoordinatorBinding
import app.deeplink.DeepLinkRouter
import app.ui3.LoadingDialog
import app.emailauth.view.EmailAuthFragment
import app.eventalarm.EventAlarmFragment
import app.exhibition.ExhibitionBannerContract
import app.fab.FabHostExtended
import app.fab.FabInterface
import app.helpdesk.Helpdesk
import java.io.Serializable
import zenrotia.view.ZenroTiaSettingFragment
import timber.log.Timber
import app.navigation.ContentActivityContract
import app.navigation.Navigator
import nickname.NicknameFragment
import passwordconfirm.PasswordConfirmationFragment
import app.ui.PhoneCertificationFragment
import app.platform.PlayStoreLauncher
import app.register.RegisterPasswordFragment
import app.settings.AccountSettingsFragment as SettingsFragment
import app.social.SocialSettingsFragment
import app.startup.StartUpMainFragment

class CommonActivity : BaseCommonActivity<CommonCoordinatorBinding>(R.layout.activity_common),
    CommonView,
    CommonNavigator,
    FabHostExtended,
    LinkContract.Usecase,
    ExhibitionBannerContract.BannerUseCase {
    /**
     * Public lateinit with no assignment here, so it must be set before openWithTitle receives
     * this package's market URL, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var playStore: PlayStoreLauncher
    /**
     * Assigned in initViewModel during onCreate, so createFragment, onActivityResult and
     * onBackPressed all rely on onCreate having run first.
     */
    private lateinit var fragmentHelper: FragmentNavigator
    private val viewModel: CommonViewModel by viewModels()
    /**
     * Holds at most one dialog: showLoading dismisses any previous one before replacing it, and
     * hideLoading clears the reference.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity is started; each result is passed to handleStartupResult.
     */
    private val startupLauncher = registerForActivityResult(
        ContentActivityContract(),
    ) { result ->
        handleStartupResult(this, result)
    }

    /**
     * Opens the startup terms confirmation page with hasAccount=true and sends its result to
     * startupLauncher; the cast throws ClassCastException if open.get() is not a Navigator.
     */
    private fun launchStartupConfirm() {
        val navigator = open.get() as Navigator
        navigator.openUrlForResult(
            "/web/wterms/confirm?type=startup&hasAccount=true",
            startupLauncher
        )
    }

    override fun openWithTitleRes(url: String, @StringRes titleRes: Int) {
        openWithTitle(
            url,
            title = when {
                // A zero or negative id gives an empty title instead of calling getString, which
                // would throw for an id such as 0.
                titleRes > 0 -> getString(titleRes)
                else -> ""
            }
        )
    }

    override fun openLink(url: String) {
        DeepLinkRouter.moveToNativePage(this, url)
    }

    /**
     * Always routes to /web/main; the bundle argument is not passed on.
     */
    override fun openMain(bundle: Bundle?) {
        DeepLinkRouter.moveToNativePage(this, "/web/main")
    }

    /**
     * These aliases forward to openMain, openLink or DeepLinkRouter, except openTerms, which goes
     * through the startup confirmation launcher.
     */
    override fun moveToMainActivity(bundle: Bundle?) = openMain(bundle)

    override fun openWebUrl(url: String) = openLink(url)

    override fun openFeed() = openWebUrl("/web/feed/main")

    override fun openLogin() = DeepLinkRouter.openLogIn(this, null)

    override fun openSignUp() = openLink("/web/waccount/wAccountRegistIntro")

    override fun openTerms() = launchStartupConfirm()

    override fun openWithTitle(url: String, title: String?) {
        when (url) {
            "market://details?id=${packageName}" -> playStore.launch()
            else -> ContentsActivity.start(this, url, title.orEmpty())
        }
    }

    override fun showBannerDetail(banner: SydaTraBanner) {
        // Passes false for both flags, whereas showComingSoonBanner passes its isComingSoon value
        // as the third argument and no fourth.
        ContentsActivity.startWithSydaTra(
            this,
            banner,
            false,
            false
        )
    }

    override fun showComingSoonBanner(banner: SydaTraBanner, isComingSoon: Boolean) {
        ContentsActivity.startWithSydaTra(
            this,
            banner,
            isComingSoon
        )
    }

    private fun createFragment(
        fragmentType: Screen,
    ): Fragment? {
        // Each case first asks fragmentHelper for an instance already registered under that
        // screen, so a fragment surviving recreation is reused rather than duplicated. The result
        // is null only for MY_PROFILE when logged out, and any screen not listed throws
        // IllegalStateException through error().
        return when (fragmentType) {
            MY_PROFILE -> if (viewModel.dataManager.loadIsLogIn()) {
                fragmentHelper.getFragmentByScreen(MY_PROFILE)
                    ?: MyProfileFragment.newInstance()
            } else {
                Timber.e("로그인 상태가 아닌데 프로필 화면을 띄어주는 현상이 있음.")
                // A null here makes showFragment add nothing; it only marks fragmentLoaded.
                null
            }
            CHANGE_PASSWORD -> fragmentHelper.getFragmentByScreen(CHANGE_PASSWORD)
                ?: ChangePasswordFragment.create()
            SETTINGS -> fragmentHelper.getFragmentByScreen(SETTINGS)
                ?: SettingsFragment.create()
            EMAIL_AUTH -> fragmentHelper.getFragmentByScreen(EMAIL_AUTH)
                ?: EmailAuthFragment.newInstance()
            // The nickname is read when the fragment is built; a reused instance keeps whatever it
            // was created with.
            CHANGE_NICKNAME -> fragmentHelper.getFragmentByScreen(CHANGE_NICKNAME)
                ?: NicknameFragment.newInstance(viewModel.dataManager.loadNickName())
            REGISTER_PASSWORD -> fragmentHelper.getFragmentByScreen(REGISTER_PASSWORD)
                ?: RegisterPasswordFragment.newInstance()
            MOBILE_PHONE_AUTH -> fragmentHelper.getFragmentByScreen(MOBILE_PHONE_AUTH)
                ?: PhoneCertificationFragment.newInstance()
            STARTUP -> fragmentHelper.getFragmentByScreen(STARTUP)
                ?: StartUpMainFragment.newInstance()
            SETTINGS_EVENT_ALARM -> fragmentHelper.getFragmentByScreen(SETTINGS_EVENT_ALARM)
                ?: EventAlarmFragment()
            // Both alarm screens use EventAlarmFragment; the startup variant differs only by
            // isStartup=true, which is applied to a reused instance as well as to a new one.
            SETTINGS_STARTUP_ALARM -> (fragmentHelper.getFragmentByScreen(SETTINGS_STARTUP_ALARM)
                ?: EventAlarmFragment()).apply {
                    arguments = bundleOf("isStartup" to true)
                }
            CONFIRMATION_PASSWORD -> fragmentHelper.getFragmentByScreen(CONFIRMATION_PASSWORD)
                ?: PasswordConfirmationFragment()
            // Looks up under the CONFIRMATION_PASSWORD screen and then sets REDIRECT_AFTER_CONFIRM
            // to EMAIL_AUTH on whichever instance results.
            CONFIRMATION_PASSWORD_EMAIL_AUTH -> (fragmentHelper.getFragmentByScreen(
                CONFIRMATION_PASSWORD
            )
                ?: PasswordConfirmationFragment()).apply {
                    arguments = bundleOf(
                        "REDIRECT_AFTER_CONFIRM" to EMAIL_AUTH
                    )
                }
            SETTINGS_KEYWORD_ALARM -> fragmentHelper.getFragmentByScreen(SETTINGS_KEYWORD_ALARM)
                ?: ZenroTiaSettingFragment()
            SETTINGS_SOCIAL -> fragmentHelper.getFragmentByScreen(SETTINGS_SOCIAL)
                ?: SocialSettingsFragment()
            else -> error("not supported FragmentType: $fragmentType")
        }
    }

    /**
     * Runs after initViewModel in onCreate. The FAB is hidden before its buttons are bound, then
     * helpdesk state and scroll-to-top tracking are hooked to supportFragmentManager.
     */
    private fun setupViews() {
        initFab()
        bindFloatingButtons(
            this.binding.bottomBar.fabTop,
            this.binding.bottomBar.fabHelpdesk,
        )
        bindUserState(this, viewModel.helpdeskInterface)
        bindFragmentManager(this.supportFragmentManager)
    }

    private fun initViewModel(fragmentType: Screen) {
        observeLiveEvent(viewModel)
        // Created before the observer below, because the observer's requestFragment path reads
        // fragmentHelper.
        fragmentHelper = FragmentNavigator(supportFragmentManager)
        // The observer is registered before the value is set, so the initial screen reaches
        // requestFragment once the activity is active; pair.first is the back-stack flag and
        // pair.second the screen.
        viewModel.fragmentType.observe(this) { pair ->
            requestFragment(
                isBackStack = pair.first,
                fragmentType = pair.second,
            )
        }
        // The first screen is shown with isBackStack=false, so it is not placed on the back stack.
        viewModel.fragmentType.value = false to fragmentType
    }

    override fun finishWithSuccess() {
        // 303 is also the code onActivityResult matches when the request code is REQUEST_LOGIN.
        this.setResult(303)
        this.finish()
    }

    override fun finishWithCancel() {
        this.setResult(2)
        this.finish()
    }

    override fun onFinishRequested() {
        this.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The container fragment sees the result before this activity's own handling.
        fragmentHelper.getFragmentById(R.id.fragment_container)?.onActivityResult(
            requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Checked first, so 1001 from any request wins over the request-code branches: it is
            // passed on as this activity's result and the activity finishes.
            resultCode == 1001 -> {
                setResult(resultCode)
                finish()
            }
            requestCode == REQUEST_LOGIN -> {
                if (resultCode == 303) {
                    // Opens /web/main after converting it with toLoginUrl, only when a
                    // REQUEST_LOGIN child returned 303.
                    DeepLinkRouter.moveToNativePage(this, "/web/main".toLoginUrl())
                }
            }
            requestCode == 20000 -> {
                // Needs result code 1 together with a non-empty WADIZ_OPEN_URL extra; a missing or
                // empty URL does nothing.
                if (resultCode == 1 && data != null) {
                    val targetUrl = data.getStringExtra("WADIZ_OPEN_URL")
                    if (!targetUrl.isNullOrEmpty()) {
                        DeepLinkRouter.moveToNativePage(this, targetUrl)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Captured before anything changes, so the title is updated only when the visible screen
        // class differs afterwards.
        val beforeScreen = fragmentHelper.getFragmentById(R.id.fragment_container)?.javaClass

        val frag = fragmentHelper.getFragmentById(R.id.fragment_container)
        val emailAuthFragment = frag as? EmailAuthFragment
        // EmailAuthFragment gets the first chance at back; when it reports the press as handled,
        // nothing else runs.
        if (emailAuthFragment != null) {
            val handled = emailAuthFragment.handleBackPress()
            if (handled) {
                return
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (frag != null) {
            transaction.remove(frag)
            transaction.commit()
            // Executing the removal immediately means the back-stack pop and the lookups below see
            // the container without the removed fragment.
            supportFragmentManager.executePendingTransactions()
        }

        super.onBackPressed()

        val currentFrag = fragmentHelper.getFragmentById(R.id.fragment_container)
        val currentScreen = currentFrag?.javaClass
        // An empty container finishes the activity.
        if (currentScreen == null) {
            this.finish()
        }
        // Maps the visible fragment's class to the first Screen, in declaration order, whose clazz
        // equals it.
        val currentFragmentTag = Screen.values().firstOrNull { v ->
            v.clazz == currentScreen
        }
        if (currentFragmentTag != null) {
            // This re-runs requestFragment for that screen through the observer. showFragment adds
            // nothing when the fragment it gets is already current or already added, so mostly it
            // just re-marks fragmentLoaded.
            viewModel.fragmentType.value = (false to currentFragmentTag)
        }
        if (beforeScreen != currentScreen) {
            // A class with no matching Screen leaves an empty title.
            viewModel.title.value = currentFragmentTag?.titleRes?.let { res ->
                getString(res)
            } ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        viewModel.commonInterface = this
        // Cleared before any fragment request; showFragment sets it to true.
        this.viewModel.fragmentLoaded.set(false)
        this.viewModel.bindView(this)

        // Saved state takes priority over the intent, so after recreation the screen recorded in
        // onSaveInstanceState is restored instead of the launch screen. The typed getSerializable
        // overload exists only from API 33.
        val fragmentType: Serializable? = if (savedInstanceState != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(BUNDLE_TYPE_CAMPAIGN, Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getSerializable(BUNDLE_TYPE_CAMPAIGN)
            }
        } else {
            intent.getSerializableExtra(BUNDLE_TYPE_CAMPAIGN)
        }

        // A non-Screen Serializable would throw ClassCastException here, while null falls back to
        // SETTINGS.
        initViewModel(fragmentType as Screen? ?: Screen.SETTINGS)

        setupViews()
    }

    override fun onPause() {
        super.onPause()
        // The view is bound in onCreate and onResume and unbound in onPause, so the view model
        // reaches this activity mainly while it is resumed.
        this.viewModel.unbindView()
    }

    override fun onResume() {
        super.onResume()
        this.viewModel.bindView(this)
    }

    override fun hideLoading() {
        this.loadingDialog?.dismiss()
        this.loadingDialog = null
    }

    override fun showLoading() {
        this.loadingDialog?.dismiss()
        this.loadingDialog = LoadingDialog(this).apply {
            // The dialog cannot be dismissed with back; it closes only through hideLoading or by
            // being replaced.
            setCancelable(false)
            show()
        }
    }

    override fun hideFab(hideAll: Boolean) {
        FabHostExtended.FabViewHelper.hideFabDelegate(this, hideAll)
    }

    /** Pages open at their top, where the floating top button stays hidden until a scroll. */
    private fun initFab() = hideFab(false)

    fun bindFragmentManager(fragmentManager: FragmentManager): Unit {
        FabHostExtended.FabViewHelper.bindScrollTop(this, fragmentManager)
    }

    fun scrollToTop(scrollTouch: View?) {
        scrollTouch?.let { FabHostExtended.FabViewHelper.scrollViewToTop(this, it) }
    }

    fun bindUserState(context: Context, helpdesk: Helpdesk): Unit {
        FabHostExtended.FabViewHelper.showHelpdesk(this, context, helpdesk)
    }

    fun bindFloatingButtons(
        fab: FloatingActionButton,
        jumpFab: FloatingActionButton,
    ) {
        FabHostExtended.FabViewHelper.bindButtons(this, fab, jumpFab)
    }

    /**
     * The view model serves as the FAB's interface.
     */
    override val fabInterface: FabInterface get() = viewModel

    override val lifecycleOwner get() = this

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the screen from the latest fragmentType value; if none was ever set, null is
        // stored and onCreate falls back to SETTINGS.
        outState.putSerializable(
            BUNDLE_TYPE_CAMPAIGN,
            viewModel.fragmentType.value?.second
        )
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val BUNDLE_TYPE_CAMPAIGN = "BUNDLE_TYPE_CAMPAIGN"
        private const val REQUEST_LOGIN = 4000

        fun launch(
            activity: Activity,
            extras: Bundle?,
            intentFlags: Int? = null
        ) {
            val intent = Intent(activity, CommonActivity::class.java)
            if (extras != null) {
                intent.putExtras(extras)
            }
            if (intentFlags != null) {
                // When given, the flags replace all existing intent flags instead of being added
                // to them.
                intent.flags = intentFlags
            }
            // Starts with REQUEST_LOGIN as the request code, so the caller's onActivityResult
            // receives the result under 4000.
            activity.startActivityForResult(
                intent,
                REQUEST_LOGIN,
            )
        }

        private fun handleStartupResult(
            activity: CommonActivity,
            result: ActivityResult,
        ) {
            // Cancel finishes the activity and OK requests STARTUP without the back stack; any
            // other result code is ignored.
            when (result.resultCode) {
                Activity.RESULT_CANCELED -> {
                    activity.finish()
                }
                Activity.RESULT_OK -> {
                    // This goes through requestFragment, so a logged-in user has terms checked
                    // again before STARTUP appears.
                    activity.requestFragment(
                        false,
                        STARTUP
                    )
                }
            }
        }

        private fun onLoginChecked(
            it: CommonActivity,
            pair: Pair<Boolean, Screen>,
            isLogin: Boolean,
        ) {
            // The check callback shows the requested screen when it reports true; false reopens
            // the terms confirmation.
            if (isLogin) {
                it.showFragment(
                    isBackStack = pair.first,
                    fragmentType = pair.second,
                )
            } else {
                it.launchStartupConfirm()
            }
        }
    }

    private fun showFragment(
        isBackStack: Boolean,
        fragmentType: Screen,
    ) {
        val fragment = createFragment(fragmentType)
        val currentFragment = fragmentHelper.getFragmentById(R.id.fragment_container)
        // A fragment is added only when it differs from the current one and is not yet added.
        // Tracking and the title update happen only on that path, with the screen's toString as
        // the tag.
        if (currentFragment != fragment && fragment != null) {
            val isAdded = fragment.isAdded
            if (isAdded.not()) {
                fragmentHelper.showFragment(
                    R.id.fragment_container,
                    fragmentType.toString(),
                    isBackStack,
                    fragment,
                    fragmentType.animate,
                )
                viewModel.trackFragment(fragmentType)
                viewModel.title.value = getString(fragmentType.titleRes)
            }
        }
        // Set to true even when nothing was added, including when createFragment returned null.
        viewModel.fragmentLoaded.set(true)
    }

    private fun requestFragment(
        isBackStack: Boolean,
        fragmentType: Screen,
    ) {
        // Only STARTUP for a logged-in user goes through checkTerms; a logged-out STARTUP request,
        // like every other screen, is shown directly.
        val needsLoginCheck = fragmentType == STARTUP && viewModel.dataManager.loadIsLogIn()
        if (needsLoginCheck) {
            viewModel.checkTerms(
                isInvest = false,
                callback = { isLogin ->
                    onLoginChecked(
                        this,
                        Pair(
                            isBackStack,
                            fragmentType
                        ),
                        isLogin
                    )
                }
            )
        } else {
            this.showFragment(
                isBackStack = isBackStack,
                fragmentType = fragmentType,
            )
        }
    }
}
