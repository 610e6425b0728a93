/*
 * Investor request body; setPublic defaults to "Y" unless a caller passes another value.
 */
package com.lornera.wadiz.model.startup

class InvestorRequestModel(
    val setPublic: String? = "Y",
    val cardPhotoId: Long,
    val company: String,
    val position: String
)
