/*
 * Builds a ScreenshotShareBanner for the current page only when the recent use case's campaign
 * rates have an entry for its URL. That entry becomes the base message, along with the anchor
 * view, screenshot path, URL, tracer and remote config data.
 */
package com.lornera.wadiz.view.main.web

import android.view.View
import com.lornera.wadiz.network.remoteconfig.ShareScreenshotDto
import share.widget.ScreenshotShareBanner

fun shareScreenshot(fragment: LinkPageWebFragment, anchor: View, path: String, dtoData: ShareScreenshotDto) {
    val currentUrl = fragment.currentPageUrl
    // Pages with no campaign rate entry are skipped entirely, and the lookup below also returns
    // early if the stored value is null.
    if (fragment.webViewModel.getRecentUseCase().getCampaignRates().containsKey(currentUrl)) {
        val shareBaseMessage = fragment.webViewModel.getRecentUseCase().getCampaignRates()[currentUrl] ?: return

        ScreenshotShareBanner(
            anchor,
            path,
            fragment.currentPageUrl,
            shareBaseMessage,
            fragment.tracer.get(),
            remoteData = dtoData
        ).dismiss()
    }
}
