/*
 * Holds the list of URL strings configured for event collections.
 */
package com.lornera.wadiz.network.remoteconfig

data class EventCollectionUrlsConfig(val urls: List<String>)
