package com.lornera.wadiz.view.main.web

import com.lornera.wadiz.analytics.AnalyticsEventForWeb
import com.lornera.wadiz.analytics.FirebaseModel

/**
 * Sends web analytics events to Firebase and carries item list ids from select_item over to later
 * ecommerce events.
 */
interface FirebaseSendEvent {
    fun logEvent(eventName: String, message: AnalyticsEventForWeb)
    fun clearItemListIds()
    fun logFirebaseModel(firebaseModel: FirebaseModel)
}
