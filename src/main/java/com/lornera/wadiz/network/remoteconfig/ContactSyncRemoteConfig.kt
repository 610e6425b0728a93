/*
 * Holds integer settings for contact syncing, including an auto-sync interval measured in hours.
 */
package com.lornera.wadiz.network.remoteconfig

data class ContactSyncRemoteConfig(
    val syncChunkSize: Int,
    val loadingScreenTimeout: Int,
    val autoSyncIntervalHour: Int,
)
