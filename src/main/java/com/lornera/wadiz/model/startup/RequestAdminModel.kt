/*
 * Bundles an admin request: applicant name, position and role, photo ids with a file type, and an
 * investment answer.
 */
package com.lornera.wadiz.model.startup

data class RequestAdminModel(
	val name: String,
	val position: String,
	val role: String,
	val businessRegPhotoId: String,
	val businessRegFileType: String,
	val namecardPhotoId: String,
	val investmentHopeAnswer: InvestmentHopeAnswerModel) {
}
