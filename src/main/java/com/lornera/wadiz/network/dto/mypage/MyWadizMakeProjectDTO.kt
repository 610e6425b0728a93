/*
 * Holds a project number, optional title and featured image, a status string and a label flag;
 * projectStatus is an unrestricted String, so the companion constants only name known values.
 */
package com.lornera.wadiz.network.dto.mypage

data class MyWadizMakeProjectDTO(
    val projectNo: Int,
    val title: String?,
    val featuredImage: FeaturedImage?,
    val projectStatus: String,
    val hasWadizOnlyLabel: Boolean
) {
    /**
     * Each value equals its constant name without the STATUS_ prefix; nothing checks projectStatus
     * against these, so other strings are accepted.
     */
    companion object {
        const val STATUS_WRITING = "WRITING"
        const val STATUS_FEEDBACK = "FEEDBACK"
        const val STATUS_SCREENING = "SCREENING"
        const val STATUS_APPROVED = "APPROVED"
        const val STATUS_ON_SALE = "ON_SALE"
        const val STATUS_WAITING_FOR_SALE = "WAITING_FOR_SALE"
        const val STATUS_WAITING_FOR_SALE_AGAIN = "WAITING_FOR_SALE_AGAIN"
        const val STATUS_WAITING_FOR_SCREENING = "WAITING_FOR_SCREENING"
        const val STATUS_END_OF_SALE = "END_OF_SALE"
    }
}
