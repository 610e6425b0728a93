/*
 * Holds a company's pitching video URL and an optional cover image URL.
 */
package com.lornera.wadiz.model.startup

data class PitchingModel(
	val corpNo: Long,
	val videoUrl: String,
	val coverUrl: String? = "") {
}
