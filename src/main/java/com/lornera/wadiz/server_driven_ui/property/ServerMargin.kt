package com.lornera.wadiz.server_driven_ui.property

/***
 * 구성 요소의 위치를 지정하는 모델
 */
data class ServerMargin(
    val top: Int?,
    val bottom: Int?,
    val left: Int?,
    val right: Int?
)
