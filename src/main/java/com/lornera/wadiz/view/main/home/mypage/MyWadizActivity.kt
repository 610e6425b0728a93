/*
 * Hosts the My Wadiz screen: on creation it binds a ContentsViewModel, shows the MY fragment in
 * fl_my_wadiz and wires the floating buttons and helpdesk. The view model comes from a custom
 * factory that combines the presenter, the link router, an analytics object and the injected
 * services. The injected fields must therefore be set before viewModel is first read. The activity
 * also acts as host, navigator and listener: it opens content screens and finishes with result
 * codes, relaying the results that child screens return.
 */
package com.lornera.wadiz.view.main.home.mypage

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lornera.wadiz.view.main.MainViewItem as NativeScreen
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.AnalyticsContentsImpl
import com.lornera.wadiz.common.FragmentNavigator as FragmentHelper
import com.lornera.wadiz.view.contents.ContentsActivity
import app.platform.ResourceProvider
import javax.inject.Inject
import app.browser.LinkContract.Usecase as AnalyticsListener
import app.browser.LinkRouter as AnalyticsTracker
import timber.log.Timber
import app.ui.base.UiEvents as LiveEventInterface
import app.codes.Screen as MyWadizTab
import com.lornera.wadiz.view.main.home.mypage.ContentsHost
import com.lornera.wadiz.view.main.home.mypage.MyWadizHost
import app.binding.ActivityMyWadizBinding
import com.lornera.wadiz.view.main.home.mypage.MyWadizPresenter
import com.lornera.wadiz.view.main.home.mypage.MyWadizViewModel
import app.helpdesk.Helpdesk
import app.deeplink.ServerEnvironment as ServerConfig
import app.deeplink.DeepLinkRouter as WadizLinkHandler

class MyWadizActivity : MyWadizBaseActivity<ActivityMyWadizBinding>(R.layout.activity_my_wadiz),
    MyWadizViewModel.MyWadizViewListener,
    MyWadizViewModel.MyWadizNavigator,
    AnalyticsListener,
    MyWadizHost {
    @Inject
    lateinit var resource: ResourceProvider

    @Inject
    lateinit var helpdesk: Helpdesk

    @Inject
    lateinit var liveEvent: LiveEventInterface

    /**
     * Built on first use, either inside the view model factory or in showMyPageFragment, whichever
     * runs first.
     */
    private val presenter: MyWadizViewModel by lazy { MyWadizPresenter(context = this) }
    private val mypageMenu = AnalyticsTracker(this)

    /**
     * The factory returns a ContentsViewModel whatever class is asked for. viewModels creates it
     * once per ViewModelStore and reuses it across configuration changes, so the factory does not
     * run again then.
     */
    private val viewModel: ContentsViewModel by viewModels {
        val activity = this@MyWadizActivity
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                val presenter = activity.presenter
                val tracker = activity.mypageMenu
                // If serverMode holds anything other than a ServerMode, this cast throws and view
                // model creation fails.
                val serverMode = activity.serverMode.get() as ServerConfig.ServerMode
                val mypageAnalytics = AnalyticsContentsImpl(activity.mypageMenu, serverMode)
                val resource = activity.resource
                val liveEvent = activity.liveEvent
                return ContentsViewModel(
                    presenter,
                    tracker,
                    mypageAnalytics,
                    resource,
                    liveEvent
                ) as T
            }
        }
    }

    /**
     * Both host getters hand out the same ContentsViewModel instance.
     */
    override fun getMypagePresenter(): MyWadizViewModel = viewModel
    override fun getContentsViewModel(): ContentsHost = viewModel
    override fun getLifecycleOwner(): LifecycleOwner = this

    private fun finishWithOk() {
        this.setResult(1001)
        this.finish()
    }

    private fun setupViews() {
        this.setupFabs(binding.layoutFab.fabTop, binding.layoutFab.fabHelpdesk)
        this.initHelpdesk(this, helpdesk)
        setupFragmentManager(supportFragmentManager)
    }

    private lateinit var fragmentHelper: FragmentHelper
    /**
     * Looks up a fragment already registered for MY and reuses it, so a recreated activity shows
     * that fragment rather than a new MyPageFragment. It also clears the presenter's loading flag
     * before showing.
     */
    private fun showMyPageFragment() {
        fragmentHelper = FragmentHelper(supportFragmentManager)
        presenter.isLoading.set(false)
        (fragmentHelper.getFragmentByScreen(MyWadizTab.MY) ?: MyPageFragment()).also {
            fragmentHelper.showFragmentSimple(R.id.fl_my_wadiz, MyWadizTab.MY.toString(), true, it)
        }
    }

    override fun openContent(url: String, titleRes: Int) {
        // A titleRes of zero or below gives an empty title, so openContent(url, 0) opens the page
        // untitled.
        val contentTitle =
            if (titleRes > 0) getString(titleRes) else ""
        openContentsActivity(url, contentTitle)
    }

    override fun openContentsActivity(url: String, title: String) {
        ContentsActivity.start(
            this,
            url,
            title
        )
    }

    override fun closeScreen() {
        this.setResult(1001)
        this.finish()
    }

    /**
     * For request 1000, result 1001 finishes this screen with 1001, passing the close further up.
     * Result 1002 passes a nativeScreen extra upward and then finishes. Any other result is
     * ignored.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1000 -> {
                when (resultCode) {
                    1001 -> {
                        finishWithOk()
                    }
                    1002 -> {
                        if (data != null) {
                            try {
                                // The safe cast yields null for an extra of another type, so no
                                // result is set. Errors from reading the extra are only logged.
                                val bundle = data.getSerializableExtra("nativeScreen") as? NativeScreen
                                if (bundle != null) {
                                    this.setResult(
                                        1002,
                                        Intent().putExtra(
                                            "nativeScreen",
                                            bundle
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                        // Runs even when data is null or no screen was found; in that case no
                        // result is set here.
                        this.finish()
                    }
                    else -> {
                    }
                }
            }
            // Only result code 1 with a non-empty WADIZ_OPEN_URL leads anywhere: a native page if
            // the handler accepts the URL, otherwise the contents screen.
            20000 -> {
                if (resultCode == 1 && data != null) {
                    val contentUrl: String? = data.getStringExtra("WADIZ_OPEN_URL")
                    if (contentUrl != null && contentUrl.isNotEmpty()) {
                        // Open in-app contents only when no link handler took the URL
                        if (!WadizLinkHandler.moveToNativePage(this, contentUrl)) {
                            openContentsActivity(contentUrl, "")
                        }
                    }
                }
            }
            else -> {
                // Other request codes go to the base class.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is normally the first read of viewModel, so the factory runs here.
        binding.setViewModel(viewModel)
        this.bindViewModel(viewModel)
        // The fragment is shown before the buttons, helpdesk and fragment manager are set up.
        showMyPageFragment()
        setupViews()
    }

    override fun goBack() {
        onBackPressed()
    }

    /**
     * Back finishes without setting a result, unlike closeScreen, which sets 1001.
     */
    override fun onBackPressed() {
        finish()
    }
}
