/*
 * Pairs a version string with the list of domain strings tied to it.
 */
package com.lornera.wadiz.network.remoteconfig

data class VersionFeature(
    val version: String,
    val supportedDomains: List<String>,
)
