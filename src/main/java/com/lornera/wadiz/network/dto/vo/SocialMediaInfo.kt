/*
 * Holds a provider name with its tokens; body properties stay out of equals, hashCode and copy.
 */
package com.lornera.wadiz.network.dto.vo

import java.io.Serializable

data class SocialMediaInfo(
    var provider: String,
    var idToken: String? = null,
    var token: String? = null,
    val refreshToken: String? = null
) : Serializable {
    var email: String? = null
        get() = if (field == null) "" else field
    var nickname: String? = null
    var pictureURL: String? = null
    var tokenSecret: String? = null
}
