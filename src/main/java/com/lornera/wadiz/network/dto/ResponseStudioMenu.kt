/*
 * Response holder: numeric status, optional message and nullable studio-menu payload.
 */
package com.lornera.wadiz.network.dto

data class ResponseStudioMenu(
    val status: Int,
    val message: String?,
    val data: StudioMenuData?
)
