/*
 * Wraps one image URL, which may be null.
 */
package com.lornera.wadiz.network.dto.mypage

data class FeaturedImage(
    val url: String?
)
