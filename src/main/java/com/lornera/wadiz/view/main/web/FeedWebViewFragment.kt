package com.lornera.wadiz.view.main.web

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ScreenViewData
import app.binding.WebViewBinding2
import app.binding.WebViewBinding5
import app.social.FeedTopBanner

/**
 * Custom event 8210 reloads the top banner; every other event id is handled only by the base
 * class.
 */
class FeedWebViewFragment : ComponentWebFragment() {
    private val viewModel: FeedWebViewViewModel by viewModels()

    override fun createCustomView(inflater: LayoutInflater, container: ViewGroup?): View {
        val createCustomView = WebViewBinding2.inflate(inflater, container, false)
        createCustomView.setViewModel(webViewModel)
        createCustomView.lifecycleOwner = viewLifecycleOwner
        return createCustomView.root
    }

    override fun onCustomEvent(eventId: Int, item: Any?) {
        super.onCustomEvent(eventId, item)
        when (eventId) {
            8210 -> viewModel.fetchFeedTopBanner()
        }
    }

    override fun onPageReady() {
        super.onPageReady()
        webViewModel.sendWebEvent("hide-feed")
    }

    /**
     * The arguments are replaced here, before onCreate, so the base class always loads the feed
     * URL and title. Any arguments passed in are overwritten.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = Bundle()
        args.putString("url", "/web/feed/main")
        args.putString("title", getString(R.string.feeds))
        setArguments(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        baseComposable.bindContent(
            (binding as WebViewBinding5).composeView,
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            data = ScreenViewData("/web/feed/main", "친구"),
        ) {
            FeedTopBanner(viewModel)
        }
        return root
    }

    /**
     * The banner is fetched again on every resume, not only once, so it stays current when the
     * user comes back.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchFeedTopBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLiveEvent(viewModel)
    }

}
