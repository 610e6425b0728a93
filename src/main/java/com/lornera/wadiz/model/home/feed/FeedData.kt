/*
 * Holds one feed review entry for a data-bound list, with observable follower state the UI can
 * update in place. Follow toggles adjust a displayed count whose lower bound depends on
 * realFollowerCount and on whether the viewer was following at creation. A relative time label and
 * a random placeholder image are computed once at construction, and items are diffed by id.
 */
package com.lornera.wadiz.model.home.feed

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.random.Random

import app.ext.formatInt

import timber.log.Timber

import app.ui.base.DiffableItem

import android.text.format.DateUtils

class FeedData(val campaign: FeedCampaign?,
               val campaignId: Int,
               val campaignLandingUrl: String,
               val campaignType: String,
               val comment: String,
               val isSatisfaction: Boolean,
               val isReview: Boolean,
               val isProjectOpen: Boolean,
               val realFollowerCount: Int,
               var followerCountFormatted: ObservableField<String> = ObservableField(realFollowerCount.formatInt()),
               var followerCount: ObservableInt = ObservableInt(realFollowerCount),
               var following: ObservableBoolean,
               val hasMembership: Boolean,
               val id: String,
               val nickname: String,
               val profileImageUrl: String,
               val registered: String,
               val reviewImageList: List<FeedImage>,
               val satisfactionAverage: Float?,
               val updated: String?,
               val reviewerEncId: Long,
               val reviewerId: Long,
               val isNormalUser: Boolean) : DiffableItem<String> {

    /**
     * The index is taken from 0 until the list size, so an empty list makes nextInt throw. Each
     * instance picks on its own.
     */
    var defaultImage = HomeFeedModel.defaultRandomList[Random.nextInt(HomeFeedModel.defaultRandomList.size)].toInt()

    /**
     * Computed once at construction, so the label does not advance as time passes. Any parse
     * failure is logged and leaves an empty string.
     */
    val relativeTimeSpanString = try {
        val dateString = updated ?: registered
        // The pattern accepts no zone or fractional seconds, and the text is read in the
        // formatter's default time zone.
        val feedCreatedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA).parse(dateString)
        DateUtils.getRelativeTimeSpanString(feedCreatedDate.time)
    } catch (e: Exception) {
        Timber.e(e)
        ""
    }

    /**
     * Captured before any toggle, so later changes to following do not move the unfollow floor
     * used below.
     */
    private val initiallyFollowing = following.get()

    val imageListSize = reviewImageList.size
    val isPreviousClicked = ObservableBoolean(false)
    val isVisibleMore = ObservableBoolean(false)

    //팔로워 수를 1 늘리거나 줄이고 변경 전의 값을 리턴한다
    fun plusOrMinusFollowCount(isPlus: Boolean): Int {
        val count = followerCount.get()
        val changedFollowingCount = when {
            isPlus -> count + 1
            // An unfollow lowers the count only while it is above realFollowerCount, or above
            // one less than it when the user already followed at load time. With
            // realFollowerCount 10 and no follow at load, a follow gives 11, an unfollow gives
            // 10, and a further unfollow stays at 10.
            count > (if (initiallyFollowing) realFollowerCount - 1 else realFollowerCount) -> count - 1
            else -> count
        }
        // Both observables are set together so the raw count and its formatted text stay in step.
        followerCount.set(changedFollowingCount)
        followerCountFormatted.set(changedFollowingCount.formatInt())
        return count
    }

    /**
     * Diff identity is the id alone.
     */
    override fun diff(): String = id

    override val viewType: Int
        get() = 0

    /**
     * Compares reviewerId, not reviewerEncId.
     */
    fun isSameUser(userId: Long): Boolean = this.reviewerId == userId

}
