/*
 * Holds the session id, auth key, user id and uuid strings.
 */
package com.lornera.wadiz.network.dto.letz

data class LetzUserData(
        val sessionId: String,
        val authKey: String,
        val userId:String,
        val uuid:String
)
