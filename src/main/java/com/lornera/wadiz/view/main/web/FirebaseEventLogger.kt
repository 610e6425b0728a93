package com.lornera.wadiz.view.main.web

import timber.log.Timber
import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.lornera.wadiz.analytics.AnalyticsEventForWeb
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.Ga4TagInterface
import com.lornera.wadiz.data.DataManager
import app.ext.toBundle
import java.util.concurrent.ConcurrentHashMap

class FirebaseEventLogger(
    private val context: Context,
    private val dataManager: DataManager,
) : FirebaseSendEvent {
    /**
     * Maps an item_id to the item_list_id recorded by the last select_item event for it. Entries
     * are kept until clearItemListIds is called.
     */
    private val itemListIds = ConcurrentHashMap<String, String>()
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    private val ecommerceEventNames = setOf(
        "view_item",
        "view_promotion",
        "select_promotion",
        "add_to_cart",
        "add_payment_info",
        "begin_checkout",
        "purchase",
        "refund"
    )

    override fun logEvent(eventName: String, message: AnalyticsEventForWeb) {
        // Fill in the item_list_id remembered from an earlier select_item event
        if (eventName in ecommerceEventNames) {
            message.parameters?.let {
                if (it.containsKey("items")) {
                    // The items cast is unchecked, so a wrong element type fails only on access.
                    // The failure is logged and the event is still sent.
                    runCatching {
                        val items = message.parameters?.get("items") as? List<MutableMap<String, Any?>>
                        items?.forEach { item ->
                            if (item.containsKey("item_id") && !item.containsKey("item_list_id")) {
                                val itemId = item["item_id"] as? String
                                if (itemId != null && itemListIds.containsKey(itemId)) {
                                    itemListIds[itemId]?.let { itemListId ->
                                        item["item_list_id"] = itemListId
                                    }
                                }
                            }
                        }
                    }.onFailure { e -> Timber.e(e) }
                }
            }
        }

        // When parametersForString is null, the event is logged with no parameters.
        message.getParametersForString()?.let {
            firebaseAnalytics.logEvent(eventName, it.toBundle())
        } ?: firebaseAnalytics.logEvent(eventName, null)
    }

    override fun clearItemListIds() {
        itemListIds.clear()
    }

    override fun logFirebaseModel(firebaseModel: FirebaseModel) {
        // Remember which list a selected item came from
        if (firebaseModel.eventName == "select_item") {
            val items = firebaseModel.bundle?.get("items") as? Array<Bundle>
            // Only the first item that has both keys is recorded.
            items?.firstOrNull { it.containsKey("item_id") && it.containsKey("item_list_id") }?.let {
                // item_id is stored as text. A numeric id, which the bundle holds as a Double such
                // as 42.0, becomes "42". A null id reads as "0".
                val id = Pair(it.getString("item_list_id"), it.get("item_id")?.let { v ->
                    if (v is Double && v % 1.0 == 0.0) v.toLong().toString() else v.toString()
                } ?: "0")
                itemListIds[id.second] = id.first ?: ""
            }
        }

        if (firebaseModel.eventName == Ga4TagInterface.EventType.UA_EVENT.eventName) {
            // No user_id is added when loadUserId returns "-1".
            dataManager.loadUserId().takeIf { it != "-1" }?.let {
                firebaseModel.bundle?.putString("user_id", it)
            }
        }

        Timber.d("[TRACE] Firebase eventName: ${firebaseModel.eventName}, bundle: ${firebaseModel.bundle}")
        firebaseAnalytics.logEvent(firebaseModel.eventName, firebaseModel.bundle)
    }
}
