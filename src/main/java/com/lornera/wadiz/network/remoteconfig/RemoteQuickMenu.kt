/*
 * Pairs a required needChangeTitle string with a default RemoteMenu that may be null.
 */
package com.lornera.wadiz.network.remoteconfig

data class RemoteQuickMenu(
    val needChangeTitle: String,

    val default: RemoteMenu?
)
