/*
 * Names a project by type and number, with a nullable sourceType.
 */
package com.lornera.wadiz.network.dto.personal

data class SetPersonalDataBody(
    val projectType: String,
    val projectNo: Long,
    val sourceType: String?
)
