package com.lornera.wadiz.server_driven_ui.property

/***
 * 구성 요소의 기준 위치를 지정하는 모델
 */
data class ServerGravity(
    val top: Boolean? = false,
    val bottom: Boolean? = false,
    val left: Boolean? = false,
    val right: Boolean? = false,
    val centerVertical: Boolean? = false,
    val centerHorizontal: Boolean? = false,
    val center: Boolean? = false
)
