/*
 * Social terms response holding one required datas object and no base status fields.
 */
package com.lornera.wadiz.network.dto

data class ResponseSocialTerms(
    val datas: SocialTermsData
)
