/*
 * Runs the log-in flow around one MainViewModel, built by a hand-written factory from injected
 * fields, and one header view model that both the activity and the view model use. onCreate binds
 * that view model and subscribes to its navigation, top and inquire events. It shows the first
 * screen only on a fresh start. showScreen swaps the content-frame fragment and sets the header
 * title and analytics screen to match. The LoginNavigator callbacks either finish with a result,
 * open a URL elsewhere, or toggle the header loading.
 */
package com.lornera.wadiz.view.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.ScreenBaseBinding
import app.browser.LinkContract
import app.browser.LinkRouter
import app.codes.Screen
import app.helpdesk.Helpdesk
import app.login.LoginFragment
import app.personal.BeforeLoginDataCleaner
import app.platform.ResourceProvider
import app.ui.header.HeaderViewModel
import app.ui.header.HeaderViewModelContract
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.AnalyticsContentsImpl
import com.lornera.wadiz.common.FragmentNavigator
import com.lornera.wadiz.view.contents.ContentsActivity
import login.Callback
import login.LoginNavigator
import login.MainViewModel
import view.joinweb.JoinWebFragment

/**
 * Hosts the log-in screen (Screen.LOG_IN, LoginFragment) and the join web screen
 * (Screen.JOIN_WEB, JoinWebFragment), chosen by the "BUNDLE_TYPE_CAMPAIGN" extra.
 *
 * A finished log-in returns the result code the log-in screen chose (MainViewModel.tabPosition: 1, or 5
 * when the notice of an e-mail not verified yet was confirmed; 1 when none was chosen) with the return
 * URL as "WADIZ_OPEN_URL", which the opening screens read for request 20000. Results of the join page's file chooser (request 2) go to the
 * page through MainViewModel.callbackEvents; the others (the Google and Facebook sign-ins) go to the
 * shown screen's fragment.
 */
class LogInActivity : LogInActivityBase<ScreenBaseBinding>(R.layout.activity_log_in),
    LoginNavigator,
    LinkContract.Usecase,
    HeaderViewModelContract.HeaderUseCase,
    HeaderViewModelContract.HeaderViewModelFactory {

    /**
     * The factory passes these into MainViewModel; reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helpdesk: Helpdesk
    lateinit var resource: ResourceProvider
    lateinit var personalItemLoginUseCase: BeforeLoginDataCleaner

    /**
     * There is one instance: the factory gives it to MainViewModel, createViewModel returns it to
     * the header, and the activity sets title and loading on it.
     */
    private val headerViewModel: HeaderViewModelContract by lazy { HeaderViewModel(this) }

    /**
     * Built on its first read in onCreate, then kept by the ViewModelStore across configuration
     * changes, so the factory runs once per store.
     */
    private val viewModel: MainViewModel by viewModels { createViewModelFactory() }

    private lateinit var fragmentHelper: FragmentNavigator

    /**
     * The injected fields must be set before viewModel is first read in onCreate.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val linkRouter = LinkRouter(this@LogInActivity)
            // modelClass is not checked: every request through this factory yields a
            // MainViewModel, hence the suppressed cast.
            return MainViewModel(
                this@LogInActivity,
                dataManager,
                headerViewModel,
                linkRouter,
                AnalyticsContentsImpl(linkRouter, serverMode.get()),
                helpdesk,
                resource,
                tracer.get(),
                personalItemLoginUseCase,
            ) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        // The binding's LiveData expressions update only while this activity's lifecycle is
        // active.
        binding.lifecycleOwner = this
        fragmentHelper = FragmentNavigator(supportFragmentManager)

        // Read on every create, so a recreated activity takes the URL from its intent again;
        // finishWithLogin returns it.
        viewModel.returnUrl = intent.getStringExtra("WADIZ_RETURN_URL")
        viewModel.navigationEvents.observe(this) { (addToBackStack, screen, bundle) ->
            showScreen(screen, bundle, addToBackStack)
        }
        // Any top event finishes without setResult, so the caller sees RESULT_CANCELED, unlike
        // openHome.
        viewModel.topEvents.observe(this) { finish() }
        viewModel.inquireClicks.observe(this) { onBackPressedDispatcher.onBackPressed() }

        // After recreation the fragment manager restores the shown fragment itself; showing again
        // would stack a second one.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val screen = intent.getSerializableExtra("BUNDLE_TYPE_CAMPAIGN") as? Screen ?: Screen.LOG_IN
            showScreen(screen, intent.extras, false)
        }
    }

    private fun showScreen(screen: Screen, bundle: Bundle?, addToBackStack: Boolean) {
        // Only JOIN_WEB gets its own fragment; any other screen shows LoginFragment, while the
        // title and analytics still follow the given screen.
        val fragment: Fragment = when (screen) {
            Screen.JOIN_WEB -> JoinWebFragment.newInstance()
            else -> LoginFragment.newInstance()
        }
        fragment.arguments = bundle
        headerViewModel.setTitle(getString(screen.titleRes))
        viewModel.updateAnalyticsScreen(screen)
        fragmentHelper.showFragmentSimple(binding.contentFrame.id, screen.name, addToBackStack, fragment)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without the extra are ignored; setIntent is not called, so the activity's intent
        // stays the launching one.
        intent.getStringExtra("WADIZ_OPEN_URL")?.let { url ->
            viewModel.callbackEvents.value = Callback.SetUrlCallback(url)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code and data pass unchanged, including a cancel with null data, so the join page
        // decides what a cancel means.
        if (requestCode == 2) {
            viewModel.callbackEvents.value = Callback.SetDataCallback(resultCode, data)
        } else {
            // Forwarded by hand to the fragment in the content frame; if none is shown, the result
            // is dropped.
            supportFragmentManager.findFragmentById(binding.contentFrame.id)?.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun finishWithLogin() {
        val result = Intent()
        // Without a return URL the result intent carries no extra.
        viewModel.returnUrl?.let { result.putExtra("WADIZ_OPEN_URL", it) }
        // Worked: tabPosition null or 0 gives 1; 5 gives 5.
        setResult(viewModel.tabPosition.value?.takeIf { it != 0 } ?: 1, result)
        finish()
    }

    /** The log-in screen calls this as each sign-in answer or error arrives: the loading ends. */
    override fun openSignIn() {
        // Pairs with openSettings, which shows the same loading.
        headerViewModel.hideLoading()
    }

    override fun openLoginPage() {
        // Asked with addToBackStack true, unlike the first screen shown in onCreate.
        showScreen(Screen.LOG_IN, null, true)
    }

    override fun openHome() {
        finishWithLogin()
    }

    override fun openUrlInApp(url: String) {
        ContentsActivity.start(this, url, "")
    }

    override fun openUrlExternal(url: String) {
        // Hands the URL to whatever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openSettings() {
        // Only the header loading is shown here; openSignIn hides it again.
        headerViewModel.showLoading()
    }

    override fun openWithTitleRes(url: String, @StringRes titleRes: Int) {
        // A titleRes of 0 or below gives an empty title and skips the resource lookup.
        openWithTitle(url, if (titleRes > 0) getString(titleRes) else "")
    }

    override fun openWithTitle(url: String, title: String?) {
        ContentsActivity.start(this, url, title ?: "")
    }

    override fun onBack() {
        // Goes through the dispatcher, so registered callbacks and the fragment back stack handle
        // Back before the activity finishes.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onClose() {
        // Finishes without setResult, so the caller gets RESULT_CANCELED.
        finish()
    }

    /**
     * Returns the same header the view model holds, so the header view and the view model share
     * one state.
     */
    override fun createViewModel(): HeaderViewModelContract = headerViewModel
}
