/*
 * Holds a URL with optional display text and an optional maker landing URL.
 */
package com.lornera.wadiz.network.dto

data class Link(
    val url: String,
    val text: String? = null,
    val makerLandingUrl: String? = null
)
