/*
 * Shows the event collection web page as one page of the home pager, reusing the home layout bound
 * to the activity-scoped MainHomeViewModel. onAttach fixes the page URL in the arguments.
 * onViewCreated reads the pager flag, hides the spinner for an already-loaded web view and binds
 * the view model's events. The base class calls back into setPageVisibility, pageUrls and
 * createCustomView.
 */
package com.lornera.wadiz.view.main.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MainHomeFragmentBinding
import javax.inject.Inject

@AndroidEntryPoint
class EventCollectionFragment : EventCollectionFragmentBase() {
    /**
     * This is the same instance MainHomeFragment gets, since both use the activity scope.
     */
    private val viewModel: MainHomeViewModel by activityViewModels()

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository
    private var isMainViewPagerOpen = false
    private var isRefreshRequired = false

    companion object {
        const val MAX_EVENT_SIZE = 8
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces the arguments with the event collection page URL
        val args = Bundle()
        args.putString("url", "/web/event/top")
        arguments = args
    }

    override fun onResume() {
        super.onResume()
        // Turns the fake-drag indicator off while this page shows; MainHomeFragment turns it on
        // again only when page 1 is selected.
        viewModel.setFakeDragVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag reads false when the key or the arguments are absent.
        isMainViewPagerOpen = arguments?.getBoolean("KEY_MAIN_VIEW_PAGER_OPEN", false) ?: false
        webView?.let {
            // A web view that already has a URL has loaded before, so the progress bar is hidden
            // at once.
            if (it.url != null) binding.progressBar.visibility = View.GONE
        }
        bindViewModel()
    }

    private fun bindViewModel() {
        bindLiveEvent(viewModel)
    }

    override fun setPageVisibility() {
        val isProgressBarGone = binding.progressBar.visibility != View.VISIBLE
        when {
            // The error flag is reset so the show message goes out once per error.
            hasReceivedError -> {
                hasReceivedError = false
                sendPageShowMessage()
            }

            // Otherwise the page is shown only once content is visible and the progress bar is
            // GONE or INVISIBLE.
            isContentVisible && isProgressBarGone -> {
                sendPageShowMessage()
            }
        }
    }

    /**
     * The list of page URLs comes from remote config rather than being fixed in code.
     */
    override fun pageUrls(): List<String> = remoteConfigRepository.eventCollectionUrls()

    override fun isUpdateRequired() = isRefreshRequired

    override fun handleBackNavigation() {
        (activity)?.onBackPressed()
    }

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = MainHomeFragmentBinding.inflate(inflater, container, false).apply {
            // The local binding gets the shared view model and the view lifecycle owner, so its
            // LiveData bindings stop with the view.
            setViewModel(this@EventCollectionFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }
}
