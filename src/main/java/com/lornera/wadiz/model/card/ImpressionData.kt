/*
 * Immutable value holder grouping a url with dt and tagId strings.
 */
package com.lornera.wadiz.model.card

data class ImpressionData(
    val url: String,
    val dt: String,
    val tagId: String
)
