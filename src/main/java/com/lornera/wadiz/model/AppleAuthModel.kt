package com.lornera.wadiz.model

/**
 * The Apple sign-in result the join web page hands to the app: the id token, the account's e-mail
 * (userName) and state, "JOIN", "LOGIN" or "SNS".
 */
data class AppleAuthModel(
    val idToken: String? = null,
    val userName: String? = null,
    val state: String? = null
)
