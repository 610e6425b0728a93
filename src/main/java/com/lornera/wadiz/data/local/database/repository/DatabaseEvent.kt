/*
 * Carries one database change: what kind it was and the affected value.
 */
package com.lornera.wadiz.data.local.database.repository

data class DatabaseEvent<T>(
    val eventType: DatabaseEventType,
    val value: T
)
