/*
 * A wish-tab container whose screen-view data is fixed, and which finds its child under a tag
 * built from WishWebFragment's class.
 */
package com.lornera.wadiz.view.main.web

import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WishGnbWebFragment : WishGnbWebFragmentBase(), ScreenViewInterface {
    /**
     * This string must match the tag that WishWebFragment was added with, or the lookup finds
     * nothing.
     */
    override fun getChildFragmentTag() = WishWebFragment::class.toString()
    override val screenViewData: ScreenViewData = ScreenViewData(
        screenUrl = "/web/wish/main",
        screenTitle = "찜하기"
    )
}
