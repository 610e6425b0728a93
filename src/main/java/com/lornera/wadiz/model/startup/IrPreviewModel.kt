/*
 * Holds one preview photo entry: its id, optional URL and display sequence.
 */
package com.lornera.wadiz.model.startup

data class IrPreviewModel(
	val no: Int? = null,
	val previewPhotoId: Long,
	val photoUrl: String? = "",
	val seq: Int) {
}
