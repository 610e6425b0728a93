/*
 * Renders the store home screen by letting the base class inflate the layout and then handing its
 * compose view to a shared binder, which draws StoreHomeRoute from a fragment-scoped
 * StoreViewModel. Link and page opening go through the activity-scoped MainViewModel, so this
 * screen and its host activity share that model. Custom trace events from the base class get this
 * screen's title and URL written into them before they reach the tracker.
 */
package com.lornera.wadiz.view.main.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.StoreBinding
import app.navigation.ContentActivityModel
import app.ui.base.ScreenStateHolder
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.view.main.MainViewModel
import timber.log.Timber

class StoreFragment : StoreBaseFragment<StoreBinding>(R.layout.fragment_store_home),
    ScreenViewInterface {

    /**
     * Scoped to this fragment. mainViewModel below is shared with the activity and its other
     * fragments.
     */
    private val storeViewModel by viewModels<StoreViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * The title and URL are passed to bindContent and also written into outgoing trace tags.
     */
    override val screenViewData =
        ScreenViewData("/web/store/main", "예시 스토어")

    override fun onCustomEvent(event: Int, data: Any?) {
        when (event) {
            // Custom event code that reopens the store main page
            65289 -> {
                mainViewModel.openUrl("/web/store/main")
            }
        }
    }

    override fun onNewCustomEvent(event: String, data: Any?) {
        when (event) {
            "EVENT_CUSTOM_TRACE" -> {
                (data as? TraceModel)?.apply {
                    gaTag?.apply {
                        dt(screenViewData.screenTitle)
                        dl(screenViewData.screenUrl)
                    }
                    wadiModel?.apply {
                        // Same path as screenViewData.screenUrl.
                        pageUrl = "/web/store/main"
                    }

                    // Runs after both optional parts are filled, so the tracked model already
                    // carries this screen's data.
                    tracer.get().tracking(this)
                }
            }
        }
    }

    override fun openContentModel(model: ContentActivityModel) {
        // A failure while opening the link is logged instead of propagated, so it does not crash
        // the fragment.
        try {
            mainViewModel.openLink(model.url, model.title)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The binding exists only after super.onCreateView has inflated the layout, so this must
        // come after that call.
        val composeView = binding.composeView
        // With this strategy, the composition is disposed when the view detaches from the window
        // or is released from a pooling container.
        baseComposable.bindContent(
            composeView = composeView,
            strategy = ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
            data = screenViewData,
            content = {
            CompositionLocalProvider(ScreenStateHolder.extraState provides storeViewModel.personalItemUseCase) {
                // Composables below this route can read personalItemUseCase through
                // ScreenStateHolder.extraState.
                StoreHomeRoute(storeViewModel)
            }
        }
        )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using the view lifecycle stops binding observers when the view is destroyed, even if the
        // fragment itself stays alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = storeViewModel
        bindLiveEvent(storeViewModel)
    }
}
