/*
 * Holds a management member's name, position and admission date, and derives a display text for
 * that date.
 */
package com.lornera.wadiz.model.startup

import com.lornera.wadiz.R
import com.lornera.wadiz.app.WadizApplication
import java.text.SimpleDateFormat
import java.util.Locale

class KedManagementModel(
	val corpNo: Long?,
	val name: String? = null,
	val position: String? = null,
	val admissionDate: String? = null) {
	/**
	 * Returns the localized admission-date text only when admissionDate parses as yyyy.MM.dd (for
	 * example "2020.03.01"). A null value gives an empty string.
	 */
	val admissionDateString: String
		get() {
			var admissionDate = ""
			// Any exception inside the try, from parsing, the app context or formatting, is
			// swallowed and leaves the empty result.
			if (this.admissionDate != null) {
				try {
					// Only validates the date; the raw string is shown as is
					val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)
					sdf.parse(this.admissionDate)
					admissionDate = String.format(WadizApplication.getAppContext().getString(R.string.startup_ked_management_admission_date), this.admissionDate)
				} catch (e: Exception) {
				}
			}
			return admissionDate
		}
}
