/*
 * Impression collection test settings holding one required enabled flag.
 */
package com.lornera.wadiz.network.remoteconfig

data class ImpressionCollectionTestConfig(
    val enabled: Boolean,
)
