/*
 * Social terms data holding a list of terms tag strings.
 */
package com.lornera.wadiz.network.dto

data class SocialTermsData(
    val termsTags: List<String>,
)
