/*
 * Home feature flags; IMCBanner has no default, so the constructor must receive it.
 */
package com.lornera.wadiz.network.remoteconfig

data class HomeFeatures(
    val IMCBanner: Boolean
)
