/*
 * A list web fragment that builds its screen-view data from its view model. It asks that view
 * model to open the screen URL on every resume, and on every reload before the base reload runs.
 */
package com.lornera.wadiz.view.main.web

import androidx.fragment.app.viewModels
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface

class MakerLNBWebFragment : ListWebFragment(), ScreenViewInterface {

    private val viewModel by viewModels<MakerLNBWebViewModel>({ this })
    override val screenViewData: ScreenViewData
        get() = viewModel.buildScreenViewData()

    override fun reloadWebView(usingWExternal: Boolean) {
        viewModel.openUrl(screenViewData.screenUrl)
        super.reloadWebView(usingWExternal)
    }

    override fun onResume() {
        super.onResume()
        viewModel.openUrl(screenViewData.screenUrl)
    }
}
