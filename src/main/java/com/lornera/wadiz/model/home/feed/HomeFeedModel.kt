/*
 * Turns an IntegrateFeed response into a home feed list item. createFeedModel copies and
 * normalizes the response into a FeedData, and viewType and diff then read that FeedData. A model
 * with no FeedData stands for a banner row.
 */
package com.lornera.wadiz.model.home.feed

import androidx.databinding.ObservableBoolean

import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.feed.IntegrateFeed

import app.ui.base.DiffableItem

class HomeFeedModel(val feedData: FeedData? = null) : DiffableItem<String> {
    /**
     * A null feedData picks the banner (0). Otherwise any review image picks the image layout (2),
     * and an empty list, including one built from null images, picks text (1).
     */
    override val viewType: Int
        get() = if (feedData == null) VIEW_TYPE_FEED_BANNER else if (feedData.reviewImageList.isNotEmpty()) VIEW_TYPE_FEED_STORE_REVIEW_IMAGES else {
            VIEW_TYPE_FEED_STORE_REVIEW_TEXT
        }

    companion object {
        fun createFeedModel(feed: IntegrateFeed): HomeFeedModel {
            // The comment is split on line breaks, blank lines are dropped and the rest joined by
            // spaces, so two lines with an empty line between become one line. Each feedType flag
            // is true only for its exact string.
            val feedData = FeedData(
                feed.campaign?.let { FeedCampaign.createFeedCampaign(it) },
                feed.campaignId,
                feed.campaignLandingUrl,
                feed.campaignType,
                feed.comment.lines().filterNot { it == "" }.joinToString(" "),
                feed.feedType == "SATISFACTION",
                feed.feedType == "REVIEW",
                feed.feedType == "PROJECT_OPEN",
                feed.followerCount,
                following = ObservableBoolean(feed.following),
                hasMembership = feed.hasMembership,
                id = feed.id,
                nickname = feed.nickName,
                profileImageUrl = feed.profileImageUrl,
                registered = feed.registered,
                reviewImageList = feed.reviewImageList?.map { FeedImage(it) } ?: listOf(),
                satisfactionAverage = feed.satisfactionAverage,
                updated = feed.updated,
                reviewerEncId = feed.encUserId,
                reviewerId = feed.userId,
                isNormalUser = feed.userStatus == "NM"
            )

            return HomeFeedModel(feedData)
        }

        const val VIEW_TYPE_FEED_BANNER = 0
        const val VIEW_TYPE_FEED_STORE_REVIEW_TEXT = 1
        const val VIEW_TYPE_FEED_STORE_REVIEW_IMAGES = 2

        val defaultRandomList = listOf(R.drawable.ic_p_1, R.drawable.ic_p_2, R.drawable.ic_p_3, R.drawable.ic_p_4, R.drawable.ic_p_5, R.drawable.ic_p_6)
    }

    /**
     * Real feeds are keyed by id. A banner has no id, so its key is its view type as text, "0".
     */
    override fun diff(): String {
        return feedData?.id ?: viewType.toString()
    }
}
