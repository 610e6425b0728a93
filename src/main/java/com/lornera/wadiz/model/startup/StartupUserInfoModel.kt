/*
 * Groups a user's IR request status, admin authority flag and interest flag.
 */
package com.lornera.wadiz.model.startup

data class StartupUserInfoModel(
    val userIrRequestInfo: MyIrRequestStatusModel? = null,
    val hasCorporationAdminAuth: Boolean = false,
    val interestedUser: Boolean = false
)
