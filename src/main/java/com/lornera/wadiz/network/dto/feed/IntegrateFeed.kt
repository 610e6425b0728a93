/*
 * Holds one feed entry: an optional campaign summary with its id, type and landing url, the
 * posting user's ids, profile and follow state, and comment text with optional review images and
 * average satisfaction.
 */
package com.lornera.wadiz.network.dto.feed

data class IntegrateFeed(
    val campaign: IntegrateSimpleCampaign?,
    val campaignId: Int,
    val campaignLandingUrl: String,
    val campaignType: String,
    val comment: String,
    val feedType: String,
    val followerCount: Int,
    val following: Boolean,
    val hasMembership: Boolean,
    val id: String,
    val nickName: String,
    val profileImageUrl: String,
    val registered: String,
    val reviewImageList: List<String>?,
    val satisfactionAverage: Float?,
    val updated: String?,
    val encUserId: Long,
    val userId: Long,
    val userStatus: String,
)
