/*
 * Names the four storage events the web page can send, each tied to its wire event name.
 */
package com.lornera.wadiz.view.main.web

enum class StorageEventType(
    val eventName: String
) {
    SET_ITEM("app.storage.setItem"),
    GET_ITEM("app.storage.getItem"),
    REMOVE_ITEM("app.storage.removeItem"),
    CLEAR("app.storage.clear");

    companion object {
        private val map = hashMapOf<String, StorageEventType>().apply {
            StorageEventType.entries.forEach { value -> put(value.eventName, value) }
        }

        /**
         * Looks the name up in a table built once, and returns null for any other name.
         */
        fun fromEventName(eventName: String): StorageEventType? {
            return map[eventName]
        }
    }
}
