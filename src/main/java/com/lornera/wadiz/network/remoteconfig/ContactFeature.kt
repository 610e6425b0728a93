/*
 * Holds an optional feed top banner and a flag for friend recommendation.
 */
package com.lornera.wadiz.network.remoteconfig

data class ContactFeature(
    val feedTopBanner: FeedTopBannerData?,
    val isOnFriendRecommendation : Boolean
)
