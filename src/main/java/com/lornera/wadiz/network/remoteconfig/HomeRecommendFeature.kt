/*
 * Home recommend flag; MCB is false unless the constructor sets it.
 */
package com.lornera.wadiz.network.remoteconfig

data class HomeRecommendFeature(
    val MCB: Boolean = false
)
