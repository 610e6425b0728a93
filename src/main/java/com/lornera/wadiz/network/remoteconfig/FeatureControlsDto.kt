/*
 * Wraps the Features object decoded from feature control remote config.
 */
package com.lornera.wadiz.network.remoteconfig

data class FeatureControlsDto(
    val features: Features,
)
