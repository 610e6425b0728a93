/*
 * Wraps the list of RemoteQuickMenu entries, which is never null.
 */
package com.lornera.wadiz.network.remoteconfig

data class QuickMenuConfigDto(
    val quickMenu: List<RemoteQuickMenu>,
)
