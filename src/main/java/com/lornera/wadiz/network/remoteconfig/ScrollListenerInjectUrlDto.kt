/*
 * Remote-config DTO carrying an optional list of URL strings, possibly null.
 */
package com.lornera.wadiz.network.remoteconfig

data class ScrollListenerInjectUrlDto(
    val urls: List<String>?
)
