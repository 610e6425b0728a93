/*
 * Serializable bundle of a project id, maker name and consent strings.
 */
package com.lornera.wadiz.model.consent

import java.io.Serializable

data class ConsentDialogModel(
    val projectId: Long,
    val makerName: String,
    val consentList: List<String>
): Serializable
