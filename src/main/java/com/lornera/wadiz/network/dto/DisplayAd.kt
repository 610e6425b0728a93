package com.lornera.wadiz.network.dto

data class DisplayAd(
    val type: String,
    val url: String,
    val content: Content,
    val seq: Int,
    val isAd: Boolean = false,
    val lossPossibleInfo: String? = ""
) {
    /**
     * Computed once at construction, unlike isValid; only the exact uppercase "IMAGE" matches.
     */
    val isImageType: Boolean = type == "IMAGE"

    // Non-image ads are only usable when they carry a clip URL.
    val isValid: Boolean
        get() = isImageType || content.clip.url.isNotEmpty()
}
