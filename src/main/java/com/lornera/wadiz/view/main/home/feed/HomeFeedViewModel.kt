/*
 * Drives a paged home feed. refreshFeed sets new paging parameters, clears server errors and
 * invalidates the paged-list manager. toggleFollow sends a follow or unfollow request and, on
 * success, updates every loaded item by the same reviewer. Live events, server-error state and
 * loading calls are delegated with Kotlin's by, but onLiveEvent and onRefresh are overridden here.
 */
package com.lornera.wadiz.view.main.home.feed

import timber.log.Timber
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.paging.PagedList
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.home.feed.FeedData
import com.lornera.wadiz.model.home.feed.HomeFeedModel
import com.lornera.wadiz.model.home.feed.RequestFeedFollow
import com.lornera.wadiz.network.dto.feed.RequestFeedPagingRequestParam
import common.LiveEventInterface
import config.ServerConfig
import menu.HomeMenu
import paging.FeedPagedListManager
import refresh.LoadingDelegate
import servererror.ServerError

class HomeFeedViewModel(
    val dataManager: DataManager,
    private val liveEventInterface: LiveEventInterface,
    private val pagedListManager: FeedPagedListManager,
    private val serverError: ServerError,
    private val swipeRefresh: LoadingDelegate,
    private val serverMode: ServerConfig.ServerMode,
    val menus: List<HomeMenu>
) : BaseRxViewModel(), LiveEventInterface by liveEventInterface, ServerError by serverError, LoadingDelegate by swipeRefresh {

    companion object

    /**
     * This flag starts true, and refreshFeed returns at once while it is true. Something must
     * clear it before any refresh can run.
     */
    val refreshing = ObservableBoolean(true)
    val pagedFeed = ObservableField<PagedList<HomeFeedModel>>()

    /**
     * This overrides the delegated handler, so events sent to this view model do not reach
     * liveEventInterface.onLiveEvent. Only this one type code is handled, and all other types are
     * ignored.
     */
    override fun onLiveEvent(type: Int, value: Any) {
        when (type) {
            65283 -> {
                (value as? String)?.let {
                    // logged-out users go to the login page, which returns to the requested page
                    showWebPage(if (dataManager.loadIsLogIn()) it else "/web/waccount/wAccountLogin?returnURL=$it")
                }
            }
        }
    }

    /**
     * A swipe refresh runs the full feed reset. The loading delegate's own onRefresh is still
     * called from inside refreshFeed.
     */
    override fun onRefresh() { refreshFeed(true) }

    fun refreshFeed(isRefresh: Boolean) {
        if (refreshing.get()) return
        // Stores isRefresh in the flag. A call with false leaves the guard clear, so a later call
        // can still go ahead.
        refreshing.set(isRefresh)
        resetServerError()
        // The page size of 12 is set before the invalidate call, so the rebuilt list requests
        // pages with these parameters.
        updatePagingParams(12)
        swipeRefresh.onRefresh()
        pagedListManager.invalidate()
        // finishRefresh is called as soon as invalidate returns, without waiting for any load
        // result.
        swipeRefresh.finishRefresh()
    }

    private fun updatePagingParams(pageSize: Int) {
        pagedListManager.setRequestParams(
            RequestFeedPagingRequestParam(
                null,
                pageSize,
                dataManager.loadEncUserId().takeIf { it != -1L }
            )
        )
    }

    fun toggleFollow(feedData: FeedData) {
        // The new state is computed before the request, so the success handler applies the state
        // the user asked for.
        val toggledFollow = !feedData.following.get()

        cp.a_2.a(disposables, (if (feedData.following.get()) {
            // follow -> unfollow
            dataManager.feedUnFollow(RequestFeedFollow(feedData.reviewerEncId))
        } else {
            // unfollow -> follow
            dataManager.feedFollow(RequestFeedFollow(feedData.reviewerEncId))
        })
            .x(dp.a_2.c())
            .v({ _ ->
                pagedFeed.get()?.filter { it.feedData?.reviewerId == feedData.reviewerId }?.forEach {
                    // Every loaded item is matched by reviewerId, while the request uses
                    // reviewerEncId. This keeps all cards by one reviewer in sync. If no list is
                    // loaded, nothing changes.
                    it.feedData?.following?.set(toggledFollow)
                    it.feedData?.plusOrMinusFollowCount(toggledFollow)
                }
            }, { t ->
                Timber.e(t)
            }))
    }
}
