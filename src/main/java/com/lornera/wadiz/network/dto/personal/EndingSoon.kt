/*
 * Holds a single nullable project id and has no other fields or behaviour.
 */
package com.lornera.wadiz.network.dto.personal

data class EndingSoon(
    val projectId: Long?,
)
