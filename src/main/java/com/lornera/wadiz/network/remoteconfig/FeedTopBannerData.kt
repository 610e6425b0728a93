/*
 * Feed top banner settings; the notice banner and the case string may each be null.
 */
package com.lornera.wadiz.network.remoteconfig

data class FeedTopBannerData (
    val noticeBanner: FeedNoticeBanner?,
    val case: String?,
)
