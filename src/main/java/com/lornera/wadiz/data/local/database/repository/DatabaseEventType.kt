/*
 * Kinds of database change a DatabaseEvent can report: insert, update, removal.
 */
package com.lornera.wadiz.data.local.database.repository

enum class DatabaseEventType {
    INSERTED,
    UPDATED,
    REMOVED
}
