/*
 * Holds one admin status request; update date, user and reason default to empty or -1.
 */
package com.lornera.wadiz.model.startup

data class RequestAdminStatusModel(
    val reqNo: Long,
    val corpNo: Long,
    val requestUserId: Long,
    val status: String,
    val updateDate: String? = "",
    val updateUserId: Long? = -1,
    val updateReason: String? = ""
)
