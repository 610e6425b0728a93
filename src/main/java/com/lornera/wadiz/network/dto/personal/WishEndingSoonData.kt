/*
 * Wraps a nullable list of EndingSoon entries in one field.
 */
package com.lornera.wadiz.network.dto.personal

data class WishEndingSoonData(
    val list: List<EndingSoon>?
)
