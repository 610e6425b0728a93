/*
 * Fixed trace actions; the english label is appended to built action names.
 */
package com.lornera.wadiz.analytics.event

sealed class EventActionType(val korean: String, val english: String) {
    object Click : EventActionType("클릭", "Click")
    object Impression : EventActionType("노출", "Impression")
    object None : EventActionType("", "")
}
