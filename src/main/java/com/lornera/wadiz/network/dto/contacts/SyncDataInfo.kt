package com.lornera.wadiz.network.dto.contacts

/**
 * SyncDataInfo
 * 사용자의 이름과 휴대폰 번호만을 포함하고 있습니다.
 */
data class SyncDataInfo(
	// 연락처에 저장된 사용자의 이름
	val contactName: String,

	val mobileNumber: String
)
