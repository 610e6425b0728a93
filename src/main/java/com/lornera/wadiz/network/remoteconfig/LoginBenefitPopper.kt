/*
 * Holds a nullable on/off flag, false unless set, and a nullable title.
 */
package com.lornera.wadiz.network.remoteconfig

data class LoginBenefitPopper(
    val isOn: Boolean? = false,
    val title: String?,
)
