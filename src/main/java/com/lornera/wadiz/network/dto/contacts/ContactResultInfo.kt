/*
 * Pairs a synced contact with its result string; the nested enum names three outcomes.
 */
package com.lornera.wadiz.network.dto.contacts

data class ContactResultInfo(
    val contact: SyncDataInfo,
    val result: String,
) {
    enum class ContactResult {
        INSERTED,
        UPDATED,
        DELETED
    }
}
