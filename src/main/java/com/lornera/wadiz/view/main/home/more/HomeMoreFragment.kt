/*
 * Hosts the home tab's more screen, a RecyclerView fed by HomeMoreViewModel's menu list. Item
 * clicks arrive as numeric or string custom events that open links, email, licenses, a helpdesk,
 * the lab, or analytics tracking. Links go through the injected LinkContract, which HomeMoreModule
 * builds around this fragment as its Usecase. Scrolling toggles the floating buttons, and a device
 * cover-screen stream drives footer visibility.
 */
package com.lornera.wadiz.view.main.home.more

import app.home.more.HomeMoreAdapter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeMoreBinding6
import app.browser.LinkContract
import app.ext.showToast
import timber.log.Timber
import app.platform.DeviceEnvironment
import io.reactivex.rxjava3.kotlin.plusAssign
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.view.main.TabMenuItem
import com.lornera.wadiz.view.main.MainViewItem
import com.lornera.wadiz.view.main.home.lab.LabActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class HomeMoreFragment : HomeMoreFragmentBase<HomeMoreBinding6>(R.layout.fragment_more),
    LinkContract.Usecase,
    ScreenViewInterface {

    override fun onRefresh() {}

    /**
     * Provided by HomeMoreModule as a LinkRouter that is given this fragment as its Usecase.
     */
    @Inject
    lateinit var openContentsInterface: LinkContract

    @Inject
    lateinit var system: DeviceEnvironment

    /**
     * Screen path and title for screen views; custom trace events below get the same two values,
     * so change them together.
     */
    override val screenViewData = ScreenViewData("/web/main/more", "더보기")

    private val viewModel by viewModels<HomeMoreViewModel>()
    /**
     * Keeps the last lab step toast, so a new step or opening the lab can cancel it first and
     * toasts don't pile up.
     */
    private var stepToast: Toast? = null

    override fun onCustomEvent(event: Int, data: Any?) {
        when (event) {
            // The URL and email events need a String payload, since data is cast with as; codes
            // not listed are ignored.
            65284 -> {
                open.get().openUrl(data as String)
            }

            65286 -> {
                sendEmail(data as String)
            }

            65282 -> {
                openLicenses()
            }

            65283 -> {
                helpdesk.show(requireActivity())
            }

            else -> {}
        }
    }

    override fun onNewCustomEvent(event: String, data: Any?) {
        when (event) {
            "EVENT_CLICK_LAB_OPEN" -> {
                stepToast?.cancel()
                openLab()
            }
            "EVENT_CLICK_LAB_OPEN_STEP" -> {
                // A missing or non-Int step ends handling before the previous toast is touched.
                val step = data as? Int ?: return
                stepToast?.cancel()
                val message = getString(R.string.message_experimental_lab_step, step)
                stepToast = activity?.showToast(
                    message,
                    0,
                    true,
                    true
                )
            }
            "EVENT_CUSTOM_TRACE" -> {
                // A payload that is not a TraceModel is dropped without tracking.
                val traceModel = data as? TraceModel
                if (traceModel != null) {
                    // The gaTag gets this screen's title and path, and the wadiModel gets the path
                    // as pageUrl; either may be null and is then skipped.
                    traceModel.gaTag?.apply {
                        dt("더보기")
                        dl("/web/main/more")
                    }
                    traceModel.wadiModel?.apply {
                        pageUrl = "/web/main/more"
                    }
                    tracer.get().tracking(traceModel)
                }
            }
            else -> super.onNewCustomEvent(event, data)
        }
    }

    /**
     * If no app handles ACTION_SEND, startActivity throws, and the user sees a not-found toast
     * instead of a crash.
     */
    private fun sendEmail(email: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                // The rfc822 MIME type limits the choice to apps that handle email messages.
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            }
            startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
            val message = getString(R.string.message_help_not_found)
            activity?.showToast(message, Toast.LENGTH_SHORT, false, false)
        }
    }

    private fun openLicenses() {
        startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
    }

    /**
     * Does nothing when the fragment is detached; the title is passed as a string resource id, not
     * as text.
     */
    private fun openLab() {
        activity?.let {
            LabActivity.start(it, bundleOf("title" to R.string.title_experimental_lab), 3000)
        }
    }

    override fun openUrl(url: String) {
        openContentsInterface.openLink(url, "")
    }

    override val refreshFilter: MainViewItem get() = TabMenuItem.MoreTab

    /**
     * On load, the list jumps back to its first item.
     */
    override fun onLoad() {
        binding.list.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only while attached, since context and activity can be null.
        context?.apply {
            activity?.window?.statusBarColor = ContextCompat.getColor(this, R.color.oat_129)
        }

        binding.setViewModel(viewModel)
        val recyclerView = binding.list
        val adapter = HomeMoreAdapter(viewModel, binding.lifecycleOwner)
        // Observing with viewLifecycleOwner stops list updates once the view is destroyed.
        viewModel.menuList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private val STATE_UNKNOWN = "STATE_UNKNOWN"
            private val STATE_HIDE = "STATE_HIDE"
            private val STATE_SHOW = "STATE_SHOW"

            // Starts UNKNOWN, so a downward scroll hides nothing until an upward scroll has first
            // shown the buttons.
            private var scrollState = STATE_UNKNOWN
            private val scrollThreshold = 300
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Despite its name, this is the vertical scroll offset in pixels; 0 means the list
                // is at its very top.
                val lastVisibleItemPosition = recyclerView.computeVerticalScrollOffset()

                // Example: after an upward step (dy -10) sets SHOW, a downward step of dy 80 hides
                // the buttons, but dy 50 does not, because only steps over 70 count.
                if(dy>70 && scrollState == STATE_SHOW){
                    scrollState = STATE_HIDE
                    onHideFABs(true)
                }
                if(dy<0 && scrollState != STATE_SHOW){
                    scrollState = STATE_SHOW
                    onShowFABs()
                }

                // At the top, the buttons are hidden with false and the state resets to HIDE, so
                // the next upward scroll shows them again.
                if (lastVisibleItemPosition == 0) {
                    onHideFABs(false)
                    scrollState = STATE_HIDE
                }
            }
        })

        bindLiveEvent(viewModel)

        // Cover-screen values are delivered on the main thread and written into footerVisible; the
        // subscription is kept in disposables.
        disposables += system.getCoverScreen()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(viewModel.footerVisible::set)
    }
}
