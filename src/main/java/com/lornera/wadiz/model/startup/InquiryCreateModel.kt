/*
 * Carries a new inquiry's fields; inquirer company and position may be omitted.
 */
package com.lornera.wadiz.model.startup

data class InquiryCreateModel (
        val corpNo: Long,
        val type: String,
        val inquireContent: String,
        val inquirerCompany: String? = null,
        val inquirerPosition: String? = null
)
