/*
 * Wraps the funding menu feature settings, which may be null.
 */
package com.lornera.wadiz.network.remoteconfig

data class MenuFeatures(
    val funding: FundingMenuFeatures?,
)
