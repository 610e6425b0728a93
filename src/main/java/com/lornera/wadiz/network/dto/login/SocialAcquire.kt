/*
 * Holds a provider name, its scope strings and a needWadizLink flag.
 */
package com.lornera.wadiz.network.dto.login

data class SocialAcquire(
        val provider: String,
        val scopes: List<String>,
        val needWadizLink: Boolean
)
