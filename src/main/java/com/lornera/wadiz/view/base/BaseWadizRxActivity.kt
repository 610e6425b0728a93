/*
 * Routes integer-keyed and string-keyed UI events to dialogs, toasts, navigation, analytics, push
 * tasks and a contact-sync flow. observeLiveEvent feeds handleUiPair and handleEvent, and any code
 * neither of them handles falls through to onLiveEvent or onNamedEvent. Activity-result launchers
 * are registered as properties or in onCreate, before the activity starts, and push tasks look up
 * their launcher by task instance in a shared map. The contacts flow goes from
 * requestContactsPermission to the permission or settings launcher, back through code 8210, and
 * ends in startContactsSync on an IO coroutine that reports failures on the main thread.
 */
package com.lornera.wadiz.view.base

import app.ext.appendQueryParam

import timber.log.Timber

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.braze.task.TaskInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.model.CustomToastModel
import com.lornera.wadiz.model.GaLogEventModel
import app.dialog.ComposeDialogFragment
import app.binding.ToggleBinding2
import app.deeplink.DeepLinkRouter
import app.ext.buildConfirmDialog
import app.ext.showCustomToast
import app.ext.showToast
import androidx.window.layout.WindowMetricsCalculator
import dagger.Lazy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.security.auth.login.LoginException
import app.navigation.ContentActivityContract
import permission.ActivityPermissionRequester
import app.filter.ContactSyncAction
import app.ui.base.EventObserver
import app.ui.base.UiEvents

/**
 * Also acts as the callback for pageLauncher, so results from pages opened through openUrl arrive
 * in onActivityResult.
 */
abstract class BaseWadizRxActivity : HiltBaseActivity, ActivityResultCallback<ActivityResult> {

    constructor() : super()

    constructor(resid: Int) : super(resid)

    /**
     * Holds the toast shown by code 16 or 17 so the next of these can cancel it; toasts from codes
     * 1 and 8195 are not tracked here.
     */
    private var currentToast: Toast? = null

    @Inject
    lateinit var appDataSource : WadizAppDataSource
    @Inject
    lateinit var syncUseCase: Lazy<ContactSyncAction>
    @Inject
    lateinit var dataManager: DataManager
    /**
     * Both tasks are held lazily; each instance gets its own result launcher in onCreate, keyed by
     * that instance in taskLaunchers.
     */
    @Inject
    lateinit var pushWadizAppTask: Lazy<TaskInterface>
    @Inject
    lateinit var pushDeviceTask: Lazy<TaskInterface>

    /**
     * Pages opened here report back through pageLauncher. Code 5 calls this only when
     * DeepLinkRouter does not handle the URL, and subclasses may override it.
     */
    protected open fun openUrl(url: String) {
        open.get().openUrlForResult(url, pageLauncher)
    }

    protected val permissionHelper = ActivityPermissionRequester(this)

    /**
     * Keyed by task instance; runTask reads from here, so a task not registered in onCreate gets a
     * null launcher.
     */
    private val taskLaunchers = mutableMapOf<TaskInterface, ActivityResultLauncher<Intent>>()

    private val pageLauncher = registerForActivityResult(ContentActivityContract(), this)

    /**
     * A READ_CONTACTS entry missing from the result map counts as denied. On a denial where a
     * rationale can still be shown, nothing happens, so a later request can prompt again.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        val readContactsGranted = permissions[Manifest.permission.READ_CONTACTS] ?: false
        if (readContactsGranted) {
            handleContactsPermissionGranted()
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            // The system no longer shows its prompt, so the user is pointed to app settings.
            handleContactsPermissionDenied(settingsLauncher)
        }
    }
    /**
     * The settings screen returns no useful result, so the permission is checked again on return;
     * if it is still denied, nothing happens.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            handleContactsPermissionGranted()
        }
    }

    /**
     * Disposes every Rx subscription that subclasses or the push task added, before the base
     * teardown runs.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Created on first use; after onDestroy has disposed it, RxJava disposes anything added later
     * right away.
     */
    protected val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Registration must happen before the activity is started, which is why onCreate calls this;
     * registering the same task again replaces its map entry.
     */
    private fun registerTaskResultLauncher(task: TaskInterface) {
        taskLaunchers[task] = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), task.callback)
    }

    /**
     * Both lazy tasks are resolved here, after super.onCreate, so each one gets a result launcher
     * while registration is still allowed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerTaskResultLauncher(pushWadizAppTask.get())
        registerTaskResultLauncher(pushDeviceTask.get())
    }

    /**
     * Results from pageLauncher are only logged here; subclasses can override this to act on them.
     */
    override fun onActivityResult(result: ActivityResult) {
        Timber.d("ActivityResult $result")
    }

    /**
     * XML, 액티비티 등에서 발생한 이벤트 처리.
     */
    override fun observeLiveEvent(liveEvent: UiEvents) {
        // Observed with this activity as lifecycle owner. Integer-keyed pairs go to handleUiPair
        // and string-keyed pairs go to handleEvent.
        liveEvent.getIntEvents().observe(this, EventObserver {
            handleUiPair(it)
        })
        liveEvent.getStringEvents().observe(this, EventObserver {
            handleEvent(it)
        })
    }

    /**
     * The first element selects the action and the second carries its payload. For codes 2, 4 and
     * 8194 the payload must have the cast type, or a ClassCastException is thrown. Unlisted codes
     * go to onLiveEvent.
     */
    fun handleUiPair(pair: Pair<Int, Any?>) {
        when (pair.first) {
            // dialog
            2 -> {
                dialog.get().show(pair.second as DialogModel)
            }
            // page close
            3 -> finish()
            // tracking
            4 -> {
                tracer.get().tracking(pair.second as TraceModel)
            }
            // open url, deep links first
            5 -> {
                if (pair.second is String) {
                    val url = pair.second.toString()
                    // A URL that the router opens as a native screen is not also opened as a page;
                    // a payload that is not a String is ignored.
                    if (!DeepLinkRouter.moveToNativePage(this, url)) {
                        openUrl(url)
                    }
                }
            }

            // toast
            16 -> {
                val model = pair.second
                // Cancelling first keeps only one tracked toast on screen. An Int is a string
                // resource shown short, a String is shown long, and any other type shows nothing
                // and clears the reference.
                currentToast?.cancel()
                currentToast = when (model) {
                    is Int -> showToast(getString(model), Toast.LENGTH_SHORT, true, false)
                    is String -> showToast(model, Toast.LENGTH_LONG)
                    is CustomToastModel -> showCustomToast(model)
                    else -> null
                }
            }
            // snackbar style toast
            17 -> {
                currentToast?.cancel()
                // An Int payload is resolved as a string resource; anything else goes through
                // toString, so a null payload shows the text null.
                currentToast = if (pair.second is Int) {
                    val model = pair.second as Int
                    showToast(getString(model), Toast.LENGTH_LONG, true, true)
                }else {
                    showToast(
                        message = pair.second.toString(),
                        duration = Toast.LENGTH_LONG,
                        customUi = true, gravityTop = true
                    )
                }
            }
            // simple toast
            1 -> {
                // Not stored in currentToast, so later toasts do not cancel it; a non-Int payload
                // is shown with showToast's defaults.
                val model = pair.second
                if(model is Int){
                    showToast(getString(model), Toast.LENGTH_SHORT, false, false)
                }else {
                    showToast(model.toString())
                }
            }

            // network error
            8193 -> {
                // A non-null payload is wrapped in parentheses, e.g. 42 becomes (42), and inserted
                // into the message; a null payload inserts an empty string.
                val detail = pair.second?.let { "($it)" } ?: ""
                dialog.get().show(
                    DialogModel(message = getString(R.string.common_network_error_detail, detail),
                        positiveButtonText = getString(R.string.app_common_close),
                        image = 0,
                        isExistCloseBtn = true))
            }

            // error with (two buttons, message)
            8194 -> {
                // The payload must be a Pair of Boolean and nullable String. A null message falls
                // back to the generic error text, and the Boolean decides whether the close button
                // shows.
                val (isTwoButton, message) = pair.second as Pair<Boolean, String?>
                dialog.get().show(
                    DialogModel(message = message ?: getString(R.string.msg_common_check_error),
                        positiveButtonText = getString(R.string.app_common_close),
                        image = 0,
                        isExistCloseBtn = isTwoButton))
            }

            // success toast
            8195 -> {
                val message = getString(R.string.house_account_step_3_suc)
                showToast(message, Toast.LENGTH_LONG)
            }

            // 푸시 관련 테스크 실행
            8196 -> runTask(pushDeviceTask.get(), pair.second)
            // pushWadizAppTask gets the disposable container, the dialog helper and the payload
            // together in a Triple, while pushDeviceTask gets the payload alone.
            8197 -> runTask(pushWadizAppTask.get(), Triple(compositeDisposable, dialog.get(), pair.second))

            // go back
            8200 -> {
                // Exceptions thrown by back handling are logged instead of reaching the event
                // observer.
                try {
                    onBackPressed()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            // analytics event
            8201 -> {
                // A payload that is not a GaLogEventModel returns from handleUiPair without
                // logging anything.
                val data = pair.second.takeIf { it is GaLogEventModel } as GaLogEventModel? ?: return
                FirebaseAnalytics.getInstance(this).logEvent(data.eventName, data.bundle)
            }
            // contact sync request
            8209 -> {
                // A missing or non-Boolean payload defaults to true, so the explaining dialog is
                // used when a rationale applies.
                val needSettingDialog = (pair.second as? Boolean) ?: true
                requestContactsPermission(needSettingDialog)
            }
            // contact permission granted
            8210 -> {
                // A missing or non-Boolean payload defaults to false and does nothing.
                // handleContactsPermissionGranted sends true by default, which starts a one-off
                // sync.
                val isNeedSync = (pair.second as? Boolean) ?: false
                if (isNeedSync) {
                    startContactsSync(isPeriod = false)
                }
            }
            else -> onLiveEvent(pair.first, pair.second)
        }
    }

    /**
     * The device task runs here with no parameter; any other type does nothing.
     */
    fun handlePushTask(type: Int, data: Any?) {
        when (type) {
            8196 -> runTask(pushDeviceTask.get())
            8197 -> runTask(pushWadizAppTask.get(), Triple(compositeDisposable, dialog.get(), data))
        }
    }

    private fun runTask(task: TaskInterface, param: Any? = null) {
        // Passes null as the launcher if the task was never registered.
        task.run(taskLaunchers[task], param)
    }

    fun handleEvent(event: Pair<String, Any?>) {
        when (event.first) {
            "EVENT_DESIGN_SYSTEM_DIALOG" -> {
                // Any exception from building or showing the dialog is swallowed by runCatching; a
                // payload that is not a DialogDataModel is stored as a null argument.
                runCatching {
                    val model = event.second as? DialogDataModel
                    val dialog = ComposeDialogFragment().apply {
                        arguments = bundleOf("DIALOG_MODEL_KEY" to model)
                    }
                    dialog.show(supportFragmentManager, "ComposeDialog")
                }
            }
            "EVENT_PERIOD_CONTACT_SYNC" -> {
                // A periodic sync never prompts for the permission when it is missing.
                startContactsSync(isPeriod = true)
            }
            else -> onNamedEvent(event.first, event.second)
        }
    }

    /**
     * Both buttons share one GaTag, and the cancel path changes its label before tracking. The
     * settings intent is launched through the given launcher, so its callback handles the return.
     */
    fun handleContactsPermissionDenied(launcher: ActivityResultLauncher<Intent>) {
        val dialogTag = GaTag().apply {
            dt("연락처 연결하기")
            url("wadiz://app/social/contact")
            category("연락처연결")
            label("기기접근허용_설정열기")
            action("클릭")
        }

        val dataModel = DialogDataModel(
            style = DialogStyle(
                modalType = ModalType.CONFIRM,
            ),
            title = "연락처찾기",
            message = "연락처를 연결하여 와디즈를 이용하는\n친구들을 찾을 수 있어요. \n앱 정보에서 권한 > 연락처 액세스를 \n허용 해주세요. ",
            positiveCallback = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A package URI points the settings intent at this app's own details page.
                    data = Uri.fromParts("package", packageName, null)
                }
                launcher.launch(intent)

                val tracerModel = TraceModel(
                    gaTag = dialogTag,
                    wadiModel = dialogTag.toWadiModel()
                )
                tracer.get().tracking(tracerModel)
            },
            negativeCallback = {
                dialogTag.label("기기접근허용_취소")

                val tracerModel = TraceModel(
                    gaTag = dialogTag,
                    wadiModel = dialogTag.toWadiModel()
                )
                tracer.get().tracking(tracerModel)
            },
            positiveButtonText = "설정 열기",
            negativeButtonText = "허용 안 함"
        )
        // Shown from a lifecycleScope coroutine, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            this@BaseWadizRxActivity.buildConfirmDialog(dataModel).show().also {
                it.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                it.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this@BaseWadizRxActivity, R.color.primaryColor))
            }
        }

    }

    /**
     * Takes one of three paths. If already granted, it goes straight to code 8210. If a rationale
     * applies, it shows the settings dialog or opens app settings directly, depending on
     * needSettingDialog. Otherwise it launches the system prompt, which a first request always
     * reaches because no rationale is shown before then.
     */
    fun requestContactsPermission(needSettingDialog: Boolean = true) {
        val permissions = arrayOf(Manifest.permission.READ_CONTACTS)

        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            handleContactsPermissionGranted()
        } else if (shouldShowRequestPermissionRationale(permissions[0])) {
            if(needSettingDialog) handleContactsPermissionDenied(settingsLauncher) else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", packageName, null)
                }
                settingsLauncher.launch(intent)
            }
        } else {
            permissionLauncher.launch(permissions)
        }
    }

    /**
     * Goes through code 8210 instead of calling startContactsSync directly; with the default of
     * true it starts a non-periodic sync.
     */
    private fun handleContactsPermissionGranted(needSync: Boolean = true) {
        // contact permission granted event
        handleUiPair(8210 to needSync)
    }

    /**
     * Runs on an IO coroutine in lifecycleScope. Each failure becomes an exception that the catch
     * block turns into UI: a login redirect, the server's message, or a generic text. Without the
     * permission, a periodic sync stops silently while a one-off sync asks for it.
     */
    fun startContactsSync(isPeriod: Boolean = false) {
        lifecycleScope.launch(Dispatchers.IO) {
            Timber.i("contact startContactsSync")
            val context = this@BaseWadizRxActivity
            try {
                // A LoginException thrown here becomes a redirect to the login page in the catch
                // block.
                if (!(dataManager.isLoginFlow.value)) throw LoginException()
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {

                    val response = appDataSource.putContactAllow(true)
                    if (response.isError) {
                        throw ContactSyncException(response.returnMsg)
                    }
                    // openLoading shows the sync dialog, and dismissCallback feeds the resulting
                    // code pair back into handleUiPair.
                    syncUseCase.get().execute(isPeriodSync = isPeriod, openLoading = { dialog ->
                        dialog.show(supportFragmentManager, "sync")
                    }, dismissCallback = { event ->
                        handleUiPair(event)
                    })
                } else if (!isPeriod) {
                    requestContactsPermission()
                }
            } catch (e: Throwable) {
                // The failure UI switches to the main thread because this coroutine runs on
                // Dispatchers.IO.
                withContext(Dispatchers.Main) {
                    if (e is LoginException) {
                        // The login page gets a returnURL query parameter that points back to
                        // contact loading; code 5 tries DeepLinkRouter before opening it as a
                        // page.
                        context.handleUiPair(5 to "/web/waccount/wAccountLogin".appendQueryParam("returnURL", "/app/social/contact/loading"))
                    } else {
                        val message = if (e is ContactSyncException) e.message else "진행중인 작업이 중단됐어요."
                        val baseContext = context.baseContext
                        // With a null baseContext, no error toast is shown.
                        if (baseContext != null) {
                            // The layout is inflated without a parent. setChecked selects the wide
                            // style when the window is wider than 580 dp: e.g. 1200 px at density
                            // 2.0 is 600 dp, so it is wide.
                            val binding = DataBindingUtil.inflate<ToggleBinding2>(
                                LayoutInflater.from(baseContext), R.layout.layout_custom_error_toast, null, false
                            )
                            // wide layout when the window is wider than 580dp
                            binding.setChecked(
                                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(context).bounds.width() / context.resources.displayMetrics.density > 580f
                            )
                            binding.setLabel(message)
                            // makeText creates the toast and its view is then replaced by the
                            // custom layout, placed at the top across the full width.
                            val toast = Toast.makeText(baseContext, message, Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
                            toast.view = binding.root
                            toast.show()
                        }
                    }
                }
            }
        }
    }

}
