/*
 * Holds the single socialKey string in a social key response.
 */
package com.lornera.wadiz.network.dto.login

data class SocialKeyData(
        val socialKey: String
)
