/*
 * Runs the launch screen: it shows the Compose intro, schedules two daily download workers, checks
 * rooting and decides when to hand off to MainActivity. onCreate builds the UI and schedules work,
 * then either exits at once when the view model reports the app already launched, or starts the
 * splash and onboarding flow. From there the onLiveEvent and onNamedEvent overrides react to codes
 * and names by requesting permissions, initializing, enqueuing a worker or calling startMain.
 * startMain copies push, campaign, shortcut and deep link data from the activity's current intent
 * onto the MainActivity intent, and copyCampaignExtras can overwrite the campaign pair it set.
 */
package com.lornera.wadiz.view.intro

import app.ext.preloadWithActivity

import app.ext.appendQueryParam

import androidx.compose.material3.MaterialTheme
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.viewModels
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.binding.ComposeViewBinding5
import app.codes.Screen
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.model.firebase.ShortcutClickEvent
import com.lornera.wadiz.network.dto.vo.EventInfo
import com.lornera.wadiz.sns.kakao.KakaoInterface
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.worker.KakaoUserWorker
import app.deeplink.DeeplinkResolver
import app.ext.setLightStatusBar
import app.ext.toBundle
import app.firebase.FirebaseManager
import app.intro.compose.IntroScreen
import app.intro.compose.Status
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber
import app.platform.DeviceEnvironment
import app.platform.PlayStoreLauncher
import app.playservices.PlayServicesChecker

class IntroActivity : IntroActivityBase() {

    @Inject lateinit var system: DeviceEnvironment
    @Inject lateinit var googleApi: PlayServicesChecker
    @Inject lateinit var deepLink: DeeplinkResolver
    @Inject lateinit var playStore: PlayStoreLauncher
    @Inject lateinit var firebaseHelper: FirebaseManager
    @Inject lateinit var kakao: KakaoInterface

    private val viewModel: IntroViewModel by viewModels()
    private lateinit var binding: ComposeViewBinding5

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires.
     * The grant result is ignored, so initialize runs whether the user allows or denies.
     */
    private val permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) { _ ->
        viewModel.initialize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose)
        binding.composeView.apply {

            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    IntroScreen(
                        viewModel = viewModel,
                        changeStatusBarColor = { colorInt ->
                            runCatching {
                                // 크래시 방어로 감쌈
                                window.statusBarColor = colorInt
                            }.onFailure {
                                Timber.e(it)
                            }
                        }
                    )
                }
            }
        }

        // These steps run before the already-launched check, so the workers are scheduled and
        // rooting is checked even when the activity finishes right away.
        scheduleWorkers()
        viewModel.checkRooting()
        window.setLightStatusBar(true)
        trackShortcut()

        // Replacing intent.data here, before the checks below, lets hasMainTarget,
        // handleDynamicLink and startMain all treat the "uri" extra as the launch link.
        if (intent.hasExtra("uri")) {
            intent.data = Uri.parse(intent.getStringExtra("uri"))
        }

        // When the app is already running, MainActivity is opened only if the intent carries push,
        // campaign, tracking or non-Kakao link data; the intro finishes either way.
        if (viewModel.isAppLaunched()) {
            if (hasMainTarget()) startMain()
            finish()
            return
        }

        viewModel.getEventInfoFlow().observe(this) { loadEventImage(it) }

        firebaseHelper.handleDynamicLink(intent, this)
        googleApi.isAvailable(this)

        viewModel.onSplashFinished()
        viewModel.onStart()

        observeLiveEvent(viewModel)
    }

    override fun onNamedEvent(event: String, data: Any?) {
        super.onNamedEvent(event, data)
        when(event) {
            "EVENT_SHOW_ONBOARDING_IMAGE" -> {
                // A launch that carries a data URI skips onboarding and goes straight to
                // MainActivity; otherwise the screen switches to Idle.
                if (intent.dataString != null) {
                    startMain()
                    finish()
                } else {
                    viewModel.setUiState(Status.Idle)
                }
            }
            "EVENT_CUSTOM_TRACE" -> {
                (data as? TraceModel)?.let { tracer.get().tracking(it) }
            }
            "EVENT_START_KAKAO_USER_WORKER" -> {
                // One-off worker whose only input is the event name passed in its data; it is not
                // unique, so each event enqueues a new run.
                val kakaoRequest = OneTimeWorkRequestBuilder<KakaoUserWorker>()
                    .setInputData(workDataOf("BRAZE_EVENT_NAME" to "kakao_has_user_intro_event_app"))
                    .build()
                WorkManager.getInstance(this).enqueue(kakaoRequest)
            }
        }
    }

    override fun onLiveEvent(what: Int, obj: Any?) {
        when(what) {
            65282 -> routeNext()
            65283 -> open.get().requestPermissions(permissionLauncher)
            65286 -> {
                // A null payload opens MainActivity with no screen or URL; otherwise it must be a
                // Pair of Screen? and String?, or the casts throw. The intro is not finished here.
                if (obj == null) return startMain()
                (obj as Pair<*, *>).let { startMain(it.first as Screen?, it.second as String?) }
            }
            // A non-empty URL opens the WEB screen with it, for example a deferred deep link; an
            // empty one opens the default screen. Both paths finish the intro.
            65281 -> {
                val url = obj.toString()
                if (url.isNotEmpty()) {
                    Timber.i("[APPSFLYER] HAS DEFERRED DEEPLINK $url")
                    startMain(Screen.WEB, url)
                } else {
                    startMain()
                }
                finish()
            }
        }
    }

    private fun routeNext() {
        // With all permissions granted it initializes at once; otherwise the Loading state is
        // shown and initialize waits for permissionLauncher's callback.
        if (system.hasAllPermissions()) {
            viewModel.initialize()
        } else {
            viewModel.setUiState(Status.Loading)
        }
    }

    private fun copyCampaignExtras(mainIntent: Intent) {
        val trackingCode = intent.getStringExtra("trackingCode")
        if (trackingCode != null) mainIntent.putExtra("trackingCode", trackingCode)

        val readUrl = intent.getStringExtra("readUrl")
        if (readUrl != null) mainIntent.putExtra("readUrl", readUrl)

        val type = intent.getStringExtra("deeplinktype")
        val value = intent.getStringExtra("deeplinkvalue")

        // Both type and value are needed; an intent with only one of them adds nothing beyond the
        // tracking code and read URL.
        if (type.isNullOrEmpty() || value.isNullOrEmpty()) return

        // Listed codes pass through unchanged, the bare "IVT" and "RWD" keep their text, "EVT"
        // becomes Screen.WEB, and any other type is dropped. Because startMain calls this last,
        // these puts overwrite the campaign pair it set earlier.
        when (type) {
            "IVT001", "IVT002", "IVT003", "RWD001", "RWD002", "RWD003" -> {
                mainIntent.run {
                    putExtra("BUNDLE_TYPE_CAMPAIGN", type)
                    putExtra("BUNDLE_DATA_CAMPAIGN", value)
                }
            }
            "IVT" -> {
                mainIntent.run {
                    putExtra("BUNDLE_TYPE_CAMPAIGN", "IVT")
                    putExtra("BUNDLE_DATA_CAMPAIGN", value)
                }
            }
            "RWD" -> {
                mainIntent.run {
                    putExtra("BUNDLE_TYPE_CAMPAIGN", "RWD")
                    putExtra("BUNDLE_DATA_CAMPAIGN", value)
                }
            }
            "EVT" -> {
                mainIntent.run {
                    putExtra("BUNDLE_TYPE_CAMPAIGN", Screen.WEB)
                    putExtra("BUNDLE_DATA_CAMPAIGN", value)
                }
            }
        }
    }

    private fun scheduleWorkers() {
        // Both requests run only with a network connection.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // Each request repeats daily, and the initial delay lines up its first run with 02:00 or
        // 14:00 local time. Later runs follow the 1-day period, so the clock time can drift.
        val morningRequest = PeriodicWorkRequestBuilder<IntroDownloadWorker>(1, TimeUnit.DAYS)
            .setInitialDelay(minutesUntilHour(2), TimeUnit.MINUTES)
            .setConstraints(constraints)
            .addTag("morningWorkRequest")
            .build()

        val afternoonRequest = PeriodicWorkRequestBuilder<IntroDownloadWorker>(1, TimeUnit.DAYS)
            .setInitialDelay(minutesUntilHour(14), TimeUnit.MINUTES)
            .setConstraints(constraints)
            .addTag("afternoonWorkRequest")
            .build()

        WorkManager.getInstance(this).apply {
            // Unique names with KEEP mean a later onCreate leaves an existing schedule and its
            // timing alone instead of restarting it.
            enqueueUniquePeriodicWork("morningWorkRequest", ExistingPeriodicWorkPolicy.KEEP, morningRequest)
            enqueueUniquePeriodicWork("afternoonWorkRequest", ExistingPeriodicWorkPolicy.KEEP, afternoonRequest)
        }
    }

    private fun trackShortcut() {
        // Only shortcut launches with a "menu" extra are logged, with that id as the event
        // payload.
        if (intent.action == "com.lornera.wadiz.SHORT_CUT") {
            intent.getStringExtra("menu")?.let { id ->
                tracer.get().tracking(
                    TraceModel(firebaseModel = FirebaseModel("shortcut_click", ShortcutClickEvent(id).toBundle()))
                )
                Timber.d("shortcut $id")
            }
        }
    }

    private fun startMain(fragmentType: Screen? = null, url: String? = null) {
        val mainIntent = Intent(this, MainActivity::class.java)

        // A relaunch from recents replays the first launch intent, so its push, campaign and link
        // data is not copied and MainActivity opens with only the explicit arguments.
        if (!isLaunchedFromHistory()) {
            if (intent.hasExtra("is_push_noti")) {
                mainIntent.putExtra("is_push_noti", intent.getBooleanExtra("is_push_noti", true))
            } else {
                // A Braze push is one whose "source" is "Appboy" and that has a "cid" extra; only
                // then is is_push_noti set, defaulting to true.
                val hasBraze = intent.run { hasExtra("source") && getStringExtra("source") == "Appboy" && hasExtra("cid") }
                Timber.d("[BRAZE] HAS BRAZE $hasBraze")
                if (hasBraze) mainIntent.putExtra("is_push_noti", intent.getBooleanExtra("is_push_noti", true))
            }

            // Campaign values already on the launch intent win over the fragmentType and url
            // arguments.
            intent.getSerializableExtra("BUNDLE_TYPE_CAMPAIGN")?.let { mainIntent.putExtra("BUNDLE_TYPE_CAMPAIGN", it) }
                ?: fragmentType?.let { mainIntent.putExtra("BUNDLE_TYPE_CAMPAIGN", it) }

            intent.getStringExtra("BUNDLE_DATA_CAMPAIGN")?.let { mainIntent.putExtra("BUNDLE_DATA_CAMPAIGN", it) }
                ?: url?.let { mainIntent.putExtra("BUNDLE_DATA_CAMPAIGN", it) }

            intent.dataString?.let { dStr ->
                val targetUrl = if (kakao.isFromKakao(intent.data?.scheme)) {
                    intent.data?.let { deepLink.toWebUrl(kakao.makeWadizDeepLink(it)) }
                        ?: serverMode.get().getAbsoluteUrl("/web/main")
                } else if (deepLink.isSupportedScheme(intent.data?.scheme)) {
                    (deepLink.toWebUrl(dStr)).appendQueryParam("isDeeplink", "true")
                } else {
                    dStr
                }
                mainIntent.putExtra("WADIZ_OPEN_URL", targetUrl)
            }

            copyCampaignExtras(mainIntent)
        }

        startActivity(mainIntent)
    }

    /**
     * The bit is set by the system when the task is restored from recents.
     */
    private fun isLaunchedFromHistory() = (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0

    private fun minutesUntilHour(hour: Int): Long {
        val now = Calendar.getInstance()
        val target = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        // If the hour has already passed today, tomorrow is used: at 15:30, hour 14 gives tomorrow
        // 14:00, so 22h30m, or 1350 minutes.
        if (now.after(target)) target.add(Calendar.DAY_OF_MONTH, 1)
        val diffMs = target.timeInMillis - now.timeInMillis
        // toMinutes truncates, so the delay can be up to a minute short.
        return TimeUnit.MILLISECONDS.toMinutes(diffMs)
    }

    // True when the launch intent carries something MainActivity has to handle
    private fun hasMainTarget() =
        intent.hasExtra("is_push_noti") || intent.getSerializableExtra("BUNDLE_TYPE_CAMPAIGN") != null ||
                intent.getStringExtra("BUNDLE_DATA_CAMPAIGN") != null || intent.getStringExtra("trackingCode") != null ||
                intent.getStringExtra("readUrl") != null || (intent.dataString != null && !kakao.isFromKakao(intent.data?.scheme))

    private fun loadEventImage(eventInfo: EventInfo) {
        // The image is only preloaded; showing it is left to the Compose screen.
        eventInfo.imageUrl.preloadWithActivity(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, later startMain calls would still read the intent that first created
        // the activity.
        setIntent(intent)
    }
}
