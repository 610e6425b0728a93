package com.lornera.wadiz.model.appsflyer

/**
 * af_is_paid is non-null with no default, so every caller must pass it.
 */
data class AFMembershipSignUp(
    val af_is_paid: Boolean //có đăng kí membership chưa
)
