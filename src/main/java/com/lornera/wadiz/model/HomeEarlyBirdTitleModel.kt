package com.lornera.wadiz.model

/**
 * Holds resource ids alongside optional literal title and subtitle strings.
 */
data class HomeEarlyBirdTitleModel(
    val titleId: Int,
    val subTitleId: Int,
    val title: String? = null,
    val subTitle: String? = null,
    val marginTop: Float,
)
