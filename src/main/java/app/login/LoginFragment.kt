/*
 * Runs the email login screen and acts as the LoginView for a LoginNewViewModel that it builds
 * itself from injected dependencies. Typed credentials, editor actions, activity results and
 * observed Apple login info all go into that view model. The view model answers through the
 * LoginView callbacks and through string events in onEvent, which update fields, show toasts,
 * dialogs and a progress dialog, or navigate through the activity-scoped MainViewModel.
 * onViewCreated must hand the view model its social helper and the shared return URL before any
 * social login runs. progressDialog is the one piece of mutable state, shared by showProgress and
 * onDestroyView.
 */
package app.login

import dagger.Lazy
import timber.log.Timber
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.analytics.Tracker
import app.binding.MyPageBindingBase
import app.ext.showToast
import app.filter.GetKakaoUserUseCase
import app.hilt.fragment.HiltLiveEventFragment
import app.ui.base.UiEvents
import app.ui.header.HeaderViewModelContract
import app.ui.header.HeaderViewModelContract.HeaderViewModelFactory
import app.ui3.CommonDialog2
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType
import com.lornera.wadiz.network.dto.login.RequestSocialKeyParameter
import com.lornera.wadiz.worker.KakaoUserWorker
import login.MainViewModel
import social.login.SocialLogin
import javax.inject.Inject

/**
 * Implements OnEditorActionListener so the password field's keyboard action can submit, and
 * LoginView so the view model can call back into the screen.
 */
class LoginFragment : HiltLiveEventFragment<MyPageBindingBase>(R.layout.fragment_log_in_new), TextView.OnEditorActionListener, LoginView {

    /**
     * Scoped to the host activity, so navigation, dialog confirmation and the return URL are
     * shared with whatever else uses that activity's MainViewModel.
     */
    private val sharedViewModel: MainViewModel by activityViewModels()
    /**
     * Assigned only in onAttach when the context implements HeaderViewModelFactory; otherwise it
     * stays uninitialized, and reading it would throw UninitializedPropertyAccessException.
     */
    private lateinit var listener: HeaderViewModelContract

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var liveEvent: UiEvents

    @Inject
    lateinit var braze: BrazeInterface

    @Inject
    lateinit var appsFlyer: Tracker

    /**
     * Resolved only in onViewCreated, where the instance is handed to the view model.
     */
    @Inject
    lateinit var snsHelper: Lazy<SocialLogin>

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var kakaoUserUseCase: GetKakaoUserUseCase

    /**
     * The factory reads the injected lateinit fields when the model is first created, so the first
     * access must come after field injection; the fragment itself is passed as the LoginView.
     */
    private val loginViewModel: LoginNewViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    // The factory ignores aClass and always builds LoginNewViewModel, which holds
                    // because it serves only this delegate.
                    return LoginNewViewModel(
                        this@LoginFragment,
                        dataManager,
                        liveEvent,
                        braze,
                        appsFlyer,
                        remoteConfigRepository,
                        kakaoUserUseCase
                    ) as T
                }
            }
        }
    )

    private val screenName: String by lazy { "/web/waccount/wAccountLogin" }

    /**
     * At most one progress dialog is kept; showProgress replaces it and onDestroyView dismisses
     * and clears it.
     */
    private var progressDialog: CommonDialog2? = null

    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    private fun submitLogin() {
        loginViewModel.submitEmailLogin(
            binding.etLogInId.text.toString().trim(),
            binding.etLogInPassword.text.toString().trim()
        )
    }

    /**
     * Called last in onViewCreated, after bindings and observers are in place.
     */
    private fun resetSharedState() {
        sharedViewModel.onAnimateComplete(false)
        sharedViewModel.setIsLoadError(true)
    }

    private fun bindLoginViewModel() {
        bindViewModel(loginViewModel)
    }

    private fun setupViews() {
        binding.setMainViewModel(sharedViewModel)
        binding.setLoginViewModel(loginViewModel)
        binding.etLogInPassword.setOnEditorActionListener(this)

        // Clears focus so the id field does not start focused.
        binding.etLogInId.clearFocus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 50000 goes to the Google handler; every other request code, including
        // unrelated ones, is passed to the Facebook handler.
        if (requestCode == 50000) {
            loginViewModel.handleGoogleResult(resultCode, data)
        } else {
            loginViewModel.handleFacebookResult(requestCode, resultCode, data)
        }
    }

    private fun observeViewModelEvents() {
        // Tied to viewLifecycleOwner, so observation stops with the view; each emitted value
        // starts an Apple login.
        dataManager.appleLoginInfo.observe(viewLifecycleOwner, Observer {
            loginViewModel.loginApple(it!!)
        })
    }

    private fun setupEmailLogin() {
        binding.btnLogIn.setOnClickListener {
            // The login event is logged before the credentials are submitted.
            loginViewModel.logLoginEvent("이메일")
            submitLogin()
        }

    }

    /**
     * The WebView is torn down before super.onDestroyView() while the binding is still reachable.
     * destroy() comes last because the WebView must not be used after it. Any exception is handed
     * to Timber.e so view destruction still completes.
     */
    override fun onDestroyView() {
        val webView = binding.wvLogInTwitter

        try {
            webView.clearHistory()
            webView.onPause()
            webView.removeAllViews()
            webView.destroy()
        } catch (e: Exception) {
            Timber.e(e)
        }

        // Dismissing here keeps the dialog from outliving the view; nulling it lets the next
        // showProgress start fresh.
        progressDialog?.dismiss()
        progressDialog = null

        super.onDestroyView()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_GO submits, but returning true consumes every editor action from the
        // password field.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            submitLogin()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so coming back to this screen records another screen view.
        tracerProvider.get().screenView(screenName, LoginFragment::class.java)
    }

    override fun showExitDialog() {
        val activity = activity
        // Skips the dialog when the fragment has no activity or the activity is finishing, since a
        // dialog cannot be shown there.
        if (activity != null && !activity.isFinishing) {
            loginViewModel.showDesignSystemDialog(
                dialogDataModel = DialogDataModel(
                    style = DialogStyle(ModalType.INFO, false),
                    title = getString(R.string.alert_login_success_title),
                    message = getString(R.string.alert_login_success_content),
                    positiveCallback = { onDialogConfirm() },
                    negativeCallback = { onDialogCancel() }
                )
            )
        }
    }

    /**
     * 다이얼로그 확인 액션 처리
     */
    private fun onDialogConfirm() {
        sharedViewModel.onDialogConfirm()
    }

    /**
     * 다이얼로그 취소 액션 처리
     */
    private fun onDialogCancel() {
        onLoginSuccess()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindLoginViewModel()
        // Must be set before any social login starts, since the view model only gets the helper
        // here.
        loginViewModel.snsHelper = snsHelper.get()
        // The shared return URL is passed on as the social terms code.
        loginViewModel.socialTermsCode = sharedViewModel.returnUrl
        observeViewModelEvents()
        setupEmailLogin()
        resetSharedState()
    }

    // LoginView 인터페이스 구현

    override fun startSocialLogin() {
        sharedViewModel.openLoginPage()
    }

    override fun showError(isShow: Boolean, text: String) {
        // Backgrounds are changed only when showing; the error text and its visibility are updated
        // on every call.
        if (isShow) {
            binding.etLogInId.setBackgroundResource(R.drawable.bg_solid_error_border)
            binding.etLogInPassword.setBackgroundResource(R.drawable.bg_solid_error_border)
        }
        binding.tvLogInError.text = text
        binding.tvLogInError.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun refreshAccount() {
        // Skipped when the fragment is no longer added, so the shared view model is not driven
        // from a detached screen.
        if (!isAdded) {
            return
        }
        sharedViewModel.openSettings()
    }

    override fun showFailMessage(failMessage: String) {
        activity?.let {
            showToast(
                it,
                failMessage,
                Toast.LENGTH_SHORT,
                false,
                false
            )
        }
    }

    override fun openUrl(url: String) {
        sharedViewModel.openUrlInApp(url)
    }

    override fun showProgress() {
        // Any earlier dialog is dismissed first, so repeated calls leave only one dialog on
        // screen.
        progressDialog?.dismiss()
        progressDialog = CommonDialog2(activity, false, R.string.network_loading).also { it.show() }
    }

    override fun showNetworkFailed() {
        activity?.let {
            showToast(
                it,
                "네이버 계정연동이 실패하였습니다.",
                Toast.LENGTH_SHORT,
                false,
                false
            )
        }
    }

    override fun showNetworkCancelled() {
        activity?.let {
            showToast(
                it,
                "네이버 계정연동이 취소되었습니다.",
                Toast.LENGTH_SHORT,
                false,
                false
            )
        }
    }

    override fun onLoginSuccess() {
        sharedViewModel.selectHomeTab()
    }

    override fun hideKeyboard() {
        activity?.let {
            // Does nothing when no view has focus, since hiding needs that view's window token.
            it.currentFocus?.let { view ->
                val imm = ContextCompat.getSystemService(it, InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a HeaderViewModelFactory host supplies the header contract.
        if (context is HeaderViewModelFactory) {
            listener = context.createViewModel()
        }
    }

    override fun onEvent(event: String, data: Any?) {
        // Known event names are handled here; any other event falls through to the base class
        // handler.
        when (event) {
            "EVT_SEND_KAKAO_USER" -> {
                // The worker gets a fixed Braze event name as input and is enqueued only while an
                // activity is attached; otherwise the request is dropped.
                val oneTimeWorkRequest = OneTimeWorkRequestBuilder<KakaoUserWorker>()
                    .setInputData(
                        Data.Builder()
                            .putString("BRAZE_EVENT_NAME", "kakao_has_user_login_event_app")
                            .build()
                    )
                    .build()
                activity?.let {
                    WorkManager.getInstance(it)
                        .enqueue(oneTimeWorkRequest)
                }
            }

            "EVT_SHOW_INVALID_EMAIL" -> {
                showInvalidEmail()
            }

            "EVT_SHOW_VALIDE_MAIL_LOGIN" -> {
                clearEmailError()
            }

            else -> super.onEvent(event, data)
        }
    }

    private fun showInvalidEmail() {
        // The email field takes focus and the keyboard, and the password field loses focus, so the
        // user lands on the field to fix.
        val emailField = binding.etLogInId
        showKeyboard(emailField)
        binding.etLogInPassword.clearFocus()
        val message = getStringSafely(R.string.e_alert_login_email_invalid_id)
        showError(true, message)
    }

    private fun showKeyboard(view: View) {
        view.requestFocus()

        activity?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Clears focus from both fields and hides the error text, undoing what showInvalidEmail set
     * up.
     */
    private fun clearEmailError() {
        binding.etLogInId.clearFocus()
        binding.etLogInPassword.clearFocus()
        showError(false, "")
    }

    override fun showLoginWarningToast(
        postParameter: RequestSocialKeyParameter?,
        isShowToast: Boolean
    ) {
        // The toast is optional, but the registration intro page is opened with the post parameter
        // on every call, even when that parameter is null.
        if (isShowToast) {
            val message = getString(R.string.alert_register_warning_content_missing)
            activity?.let { showToast(it, message, Toast.LENGTH_SHORT, false, false) }
        }

        sharedViewModel.openWebWithPost(
            "/web/waccount/wAccountRegistIntro",
            postParameter
        )
    }

    override fun showEmptyInputToast() {
        val message = getStringSafely(R.string.e_alert_login_input_null)
        showToastMessage(message)
    }
}
