/*
 * Funding menu flags; showGlobalTab is true when the constructor gets no value for it.
 */
package com.lornera.wadiz.network.remoteconfig

data class FundingMenuFeatures(
    val showGlobalTab: Boolean = true,
)
