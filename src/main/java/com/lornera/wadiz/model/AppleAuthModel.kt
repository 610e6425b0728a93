package com.lornera.wadiz.model

/**
 * What an Apple sign-in hands back to the join web screen: the token, the user's name (used as
 * the e-mail of the social account) and the state the page started it in (JOIN, LOGIN or SNS).
 */
data class AppleAuthModel(
    val idToken: String?,
    val userName: String?,
    val state: String?
)
