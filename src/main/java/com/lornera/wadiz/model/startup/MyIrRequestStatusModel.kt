/*
 * Describes one request's status record: ids and status are required, while update details,
 * reasons and registration may be null.
 */
package com.lornera.wadiz.model.startup

data class MyIrRequestStatusModel(
		val reqNo: Long,
		val corpNo: Long,
		val requestUserId: Long,
		val status: String,
		val updateDate: String? = null,
		val requestReason: String? = null,
		val updateUserId: Long? = null,
		val updateReason: String? = null,
		val registered: String? = null) {
}
