package com.lornera.wadiz.server_driven_ui.property

/***
 * 버튼 등 주요 인터랙션 이벤트 모델
 */
data class ServerAction(
    val key: String,
    val link: String?,
    val ga: String?
)
