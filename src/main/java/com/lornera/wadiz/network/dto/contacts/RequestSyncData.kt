/*
 * Pairs a before and an after contact snapshot, either of which may be null.
 */
package com.lornera.wadiz.network.dto.contacts

data class RequestSyncData(
    val before: SyncDataInfo?,
    val after: SyncDataInfo?
)
