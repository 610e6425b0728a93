/*
 * Backs a modal that pages contacts for bulk following and answers bridge actions from it. Actions
 * arrive through eventHandlers, which routes dismiss, follow and select-all to private handlers. A
 * follow sends the selected user ids through the app data source inside viewModelScope. On success
 * it records an analytics event and emits a dismiss event that carries a count message. A flag
 * stops a second request while one is pending or after one has succeeded, and building the model
 * logs a timestamped custom event.
 */
package com.lornera.wadiz.view.contacts.multifollow

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.bridge.BridgeActions
import app.contacts.ContactsMultiFollowPagingSource
import app.contacts.MultiFollowAction
import app.events.EventHandler
import app.ui.base.UiEvents
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.model.contact.ContactsMultiFollowModel
import java.util.Date
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ContactsMultiFollowViewModel(
    private val liveEventInterface: UiEvents,
    private val appDataSource: WadizAppDataSource,
    private val pagingSource: ContactsMultiFollowPagingSource,
    application: Application, private val braze: BrazeInterface
) :
    AndroidViewModel(application), UiEvents by liveEventInterface, EventHandler {

    private val pager: Pager<String, ContactsMultiFollowModel>

    val pagingFlow: StateFlow<PagingData<ContactsMultiFollowModel>>

    /**
     * Guards onFollowAction against repeat requests. It turns true on the first follow and returns
     * to false only when a request fails or a caller invokes setFollowing.
     */
    private var following: Boolean = false

    init {
        pager = Pager(
            PagingConfig(
                pageSize = 30,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory = { pagingSource }
        )

        // Eagerly starts collecting in viewModelScope as soon as the model exists, so the first
        // page loads before any UI subscribes. Until then, collectors see an empty PagingData.
        pagingFlow = pager.flow.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            PagingData.empty()
        )
        braze.customEvent(
            name = "contact_followmodal",
            data = mapOf(
                "contact_followmodal_open_date" to Date(),
            )
        )
    }

    /**
     * A new map is built on each read, so the handlers are bound to this instance at lookup time.
     */
    override val eventHandlers: Map<BridgeActions, (Any?) -> Unit> get() {
        return mapOf(
            Pair(MultiFollowAction.DISMISS, ::onDismiss),
            Pair(MultiFollowAction.ACTION_FOLLOW, ::onFollowAction),
            Pair(MultiFollowAction.ACTION_ALL_CHECKED, ::onAllChecked),
        )
    }

    private fun onDismiss(data: Any?) {
        trackEvent("모달닫힘", null)
        // The raw action payload is forwarded unchanged through the delegated UiEvents.
        liveEventInterface.trackEvent("DISMISS", data)
    }

    private fun onFollowAction(data: Any?) {
        if (!following) {
            following = true

            // A payload that is not a List gives null, so no request is sent.
            @Suppress("UNCHECKED_CAST") val array = data as? List<ContactsMultiFollowModel>

            array?.let { list ->
                viewModelScope.launch {
                    val result = runCatching {
                        requestMultiFollow(list)
                    }

                    result.onSuccess {
                        trackEvent("팔로우", it.toString())
                        val message = getApplication<Application>().getString(
                            R.string.str_contacts_follow_count,
                            list.size
                        )
                        // The dismiss event carries a pair of 16 and the formatted message instead
                        // of the raw payload. The message is formatted with the size of the
                        // selected list.
                        liveEventInterface.trackEvent("DISMISS", Pair(16, message))
                    }

                    // Only a failure clears the flag; after a success, further follow actions are
                    // ignored.
                    if (result.isFailure) {
                        setFollowing(false)
                    }
                }
            }
        }
    }

    /**
     * Payloads that are not Boolean are ignored; a Boolean sets the checked state of every row in
     * the shared paging source.
     */
    private fun onAllChecked(data: Any?) {
        if (data is Boolean) {
            pagingSource.setAllChecked(data)
        }
    }

    fun setFollowing(following: Boolean) {
        this.following = following
    }

    private suspend fun requestMultiFollow(socialFollow: List<ContactsMultiFollowModel>): Int {
        // Models without a userId are dropped, so two of three models with ids send a two-element
        // list. The Int returned becomes the success event label.
        return appDataSource.linkMultiFollow(socialFollow.mapNotNull { it.userId })
    }

    private fun trackEvent(action: String, label: String?) {
        val gaTag = GaTag().apply {
            dt("연락처 멀티팔로우 모달")
            dl("wadiz://app/social/contact/multi-follow")
            category("멀티팔로우_연락처")
            action(action)
            // With a null label the tag is built without one.
            label?.let {
                label(it)
            }
        }

        setTrace(TraceModel(gaTag, wadiModel = gaTag.toWadiModel()))
    }
}
