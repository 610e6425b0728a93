package app.filter

import com.lornera.wadiz.model.FeedTopBannerModel

/**
 * Source of the feed's top banner; null means no banner.
 */
interface FeedTopBannerSource {
    suspend fun fetchTopBanner(): FeedTopBannerModel?
}
