/*
 * Feed tab screen that reports the feed screen-view data for analytics and tags its child fragment
 * with FeedWebViewFragment's class string.
 */
package com.lornera.wadiz.view.main.web

import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface

class FeedGnbWebFragment : BaseFeedGnbWebFragment(), ScreenViewInterface {
    override val screenViewData: ScreenViewData =
        ScreenViewData("/web/feed/main", "피드")

    override fun getChildFragmentTag(): String =
        FeedWebViewFragment::class.toString()
}
