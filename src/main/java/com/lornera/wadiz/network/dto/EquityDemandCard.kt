/*
 * Holds one equity demand card from a response, and only campaignId lacks a default.
 */
package com.lornera.wadiz.network.dto

data class EquityDemandCard(
    val campaignId: Long,
    val title: String = "",
    val campCateCdName: String? = null,
    val photoUrl: String = "",
    val videoUrl: String? = null,
    val industryCateName: String = "",
    val limitSize: String? = null,
    val startIndex: String? = null,
    val corpName: String = "",
    val applicantCount: Long? = null,
) {
    /**
     * A null count shows as "0", so check showApplicantCount first to hide it instead.
     */
    val applicantCountText: String
        get() = applicantCount?.toString() ?: "0"

    fun showApplicantCount(): Boolean = applicantCount != null
}
