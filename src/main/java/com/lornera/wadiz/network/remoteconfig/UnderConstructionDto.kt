/*
 * Pairs a Boolean status flag with a message string as one immutable value.
 */
package com.lornera.wadiz.network.remoteconfig

data class UnderConstructionDto(
    val status: Boolean,
    val message: String,
)
