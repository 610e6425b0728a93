/*
 * Holds a category banner reply; every field may be null.
 */
package com.lornera.wadiz.network.dto

data class ResponseCategoryBanner(
    val status: String? = null,
    val message: String? = null,
    val data:CategoryBannerDto? = null
)
