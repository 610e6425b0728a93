/*
 * Embeds a reusable web page fragment in a container screen and routes the container's toolbar and
 * custom events to navigation, the embedded page or the view model. On first view creation it adds
 * a ReuseWebFragment built from the "url" argument under a fixed tag. On later creations it finds
 * that child by the same tag and only reattaches its visibility listener. One view model serves as
 * header model, FAB interface and binding model, and its LiveData drive FAB and panel visibility.
 * Attach and detach notify a ReuseWebViewHost activity so it can hide its loading state or recycle
 * the reused page.
 */
package com.lornera.wadiz.view.main.web.reuse.container

import app.ext.isDetailPage
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.ReuseWebViewContainerBinding
import app.binding.loadRecentlyViewed
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.WadiModel
import com.lornera.wadiz.dialog.setVisibleOrGone
import com.lornera.wadiz.view.recent.MyActivitiesActivity
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.DeepLinkRouter
import app.fab.FabInterface
import app.fab.FabProvider
import fab.FabVisibility
import app.ui.header.HeaderViewModelContract
import app.garlafen.ReuseWebViewHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.view.hilt.ReuseWebFragment
import app.main.BottomMarginScreen

@AndroidEntryPoint
class ReuseWebViewContainerFragment : WebViewContainerFragmentBase<ReuseWebViewContainerBinding>(R.layout.fragment_reuse_web_dialog), FabProvider, FabVisibility, HeaderViewModelContract.HeaderViewModelFactory {

    companion object {}

    override fun createViewModel(): HeaderViewModelContract {
        return viewModel
    }

    private val viewModel: ReuseWebViewContainerViewModel by viewModels()

    /**
     * Looks up the child by the same tag used when it is added in onCreateView; any exception from
     * the fragment manager turns into null, so callers simply skip their action.
     */
    private fun findWebFragment(): ReuseWebFragment? {
        return runCatching {
            childFragmentManager.findFragmentByTag("ReuseWebFragment") as? ReuseWebFragment
        }.getOrNull()
    }

    override fun onNewCustomEvent(event: String, data: Any?) {
        when (event) {
            "onClickBack" -> {
                // findNavController throws when this fragment is not inside a navigation graph;
                // the null result then falls back to popping the parent fragment manager's back
                // stack.
                runCatching { findNavController() }.getOrNull().let {
                    it?.navigateUp() ?: parentFragmentManager.popBackStack()
                }
            }

            "onClickHome" -> {
                val reuseWebViewHost = activity as? ReuseWebViewHost
                // Navigates up first only when the host's reuseTimeout equals the container
                // destination id; a failure there is printed and swallowed so the move to the main
                // page below still runs.
                if (reuseWebViewHost != null && reuseWebViewHost.reuseTimeout == R.id.reuse_web_view_container) {
                    try {
                        findNavController().navigateUp()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                activity?.let {
                    DeepLinkRouter.moveToNativePage(it, "/web/main")
                }
            }

            "onClickTop" -> findWebFragment()?.onHide()
            "showRecentDialog" -> activity?.let {
                // A missing "url" argument becomes an empty string for the screen view data.
                MyActivitiesActivity.launch(tracer.get(), it, ScreenViewData(arguments?.getString("url").orEmpty(), "상세"))
            }

            "showPageInfo" -> findWebFragment()?.let { webFragment ->
                val status = webFragment.isReusable().let { if (it) "성공" else "실패(딥링크, 로그인 상태 변경, 오류)" }
                // The reuse status text is fixed before this call; the debug info appears only
                // when the child delivers its performance records to the callback.
                webFragment.getPerformanceRecords { pageInfo ->
                    webFragment.showDebugInfo("재 사용 웹뷰 $status\n$pageInfo")
                }
            }

            "onClickHelpdesk" -> {
                context?.let {
                    viewModel.helpdeskInterface.show(it)
                }
            }

            "onClickSearch" -> activity?.let {
                val tracerInterface = tracer.get()
                // The tracking event is sent before navigation, using the side panel title and the
                // child's current page URL, or an empty URL when no child is found.
                tracerInterface.tracking(TraceModel(GaTag().also {
                    it.dt(binding.sidePanel.titleText.text.toString())
                    it.dl(findWebFragment()?.currentPageUrl.orEmpty())
                    it.ec("상단툴바_검색")
                    it.ea("클릭")
                    }, wadiModel = WadiModel(findWebFragment()?.currentPageUrl.orEmpty(), "클릭","상단툴바_검색")))
                DeepLinkRouter.moveToNativePage(it, "/web/wcampaign/search")
            }

            else -> super.onNewCustomEvent(event, data)
        }
    }

    /**
     * hideAll additionally hides every bar, while navigation and the recent FAB are hidden in
     * either case; showFabs is the counterpart.
     */
    override fun hideFabs(hideAll: Boolean) {
        if (hideAll) viewModel.hideAll()
        viewModel.hideNavigation()
        viewModel.hideRecentFab()
    }

    override fun getFabInterface(): FabInterface {
        return viewModel
    }

    /**
     * Callers suspend until the post is made on the main thread; postValue still applies the value
     * asynchronously.
     */
    suspend fun hideLoadingView() = withContext(Dispatchers.Main) {
        viewModel.navVisible.postValue(false)
    }

    /**
     * With the default empty URL the call still reaches the child; nothing happens when no child
     * is attached.
     */
    fun loadUrl(url: String = "") {
        findWebFragment()?.loadUrlNewSessionToken(url, true)
    }

    /**
     * Tells a ReuseWebViewHost activity to drop its loading state as soon as this container
     * attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? ReuseWebViewHost)?.hideReuseLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A child restored by the child fragment manager is reused instead of adding a second one,
        // and only its listener is set again so callbacks reach this container instance.
        if (findWebFragment() == null) {
            arguments?.getString("url")?.let { url ->
                val fragment = ReuseWebFragment()
                fragment.arguments = Bundle().apply {
                    putString("url", url)
                    putSerializable("fabFeature", BottomMarginScreen.FabsShownScreen)
                    putBoolean("reuse", true)
                }
                fragment.setVisibilityListener { visible -> observeFabVisibility(fragment, visible) }
                childFragmentManager.beginTransaction()
                    .add(R.id.web_fragment, fragment, "ReuseWebFragment")
                    .commit()
                // The exhibition title is applied only when it is non-empty and the URL is not a
                // detail page.
                arguments?.getString("exhibitionTitle")?.let { title ->
                    if (title.isNotEmpty()) {
                        if (!url.isDetailPage()) {
                            viewModel.setTitle(title)
                        }
                    }
                }
            }
        } else {
            findWebFragment()?.let { fragment ->
                fragment.setVisibilityListener { visible -> observeFabVisibility(fragment, visible) }
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // Runs in the view lifecycle of the embedded web fragment
    private fun observeFabVisibility(webFragment: ReuseWebFragment, visible: Boolean) {
        // The coroutine is scoped to the child's view lifecycle, so it is cancelled when that view
        // is destroyed; failures such as a missing binding are only logged.
        webFragment.viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.Main) {
                    viewModel.setLottieVisible(visible)
                    // Passes the current recent list, the visibility flag and a fixed count of 1
                    // to the recently viewed FAB.
                    binding.topBar.fabRecent.loadRecentlyViewed(
                        viewModel.recentUseCase.recentList.value,
                        visible,
                        1
                    )
                }
            }.onFailure {
                Timber.e(it)
            }
        }
    }

    /**
     * Lets a ReuseWebViewHost activity recycle the reused page once this container detaches.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as? ReuseWebViewHost)?.onReuseRecycled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same view model backs the page, header and footer bindings.
        binding.model = (viewModel)
        binding.headerModel = (viewModel)
        binding.footerModel = (viewModel)

        binding.lifecycleOwner = viewLifecycleOwner

        bindLiveEvent(viewModel)

        // Data loading starts only after all bindings and the lifecycle owner are set.
        viewModel.loadData()

        viewModel.inquireVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.topBar.fabMain.apply {
                if (isVisible) show() else hide()
            }
        }

        viewModel.topVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.topBar.fabTop.apply {
                if (isVisible) {
                    this.show()
                } else {
                    this.hide()
                }
            }
        }

        viewModel.hidden.observe(viewLifecycleOwner) {
            binding.ablContent.setVisibleOrGone(!it)
            binding.sidePanel.root.setVisibleOrGone(!it)
        }

        viewModel.recentVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.topBar.fabRecent.apply {
                // When hiding with more than one recent item, the FAB is reloaded rather than
                // hidden. For example, with 3 items and isVisible false it reloads using the
                // current lottie flag; with 1 item and isVisible false it hides.
                if (!isVisible && viewModel.recentUseCase.recentList.value.size > 1) {
                    val lottieVisible = viewModel.lottieVisibleFlow.value == true
                    binding.topBar.fabRecent.loadRecentlyViewed(
                        viewModel.recentUseCase.recentList.value,
                        lottieVisible,
                        1
                    )
                } else if (isVisible) {
                    this.show()
                } else {
                    this.hide()
                }
            }
        }
    }

    override fun showFabs(showAll: Boolean) {
        if (showAll) viewModel.showAllBars()
        viewModel.showNavigation()
        // The recent FAB returns only when the lottie flag is true, so a page that reported itself
        // hidden keeps that FAB hidden.
        if (viewModel.lottieVisibleFlow.value == true) viewModel.showRecentFab()
    }
}
