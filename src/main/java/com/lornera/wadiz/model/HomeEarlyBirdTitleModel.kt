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

/**
 * The form the early-bird list builds its section titles with: the title and content-description
 * texts, the descriptions shown beside them and the top padding in dp.
 */
fun HomeEarlyBirdTitleModel(
    titleResId: Int,
    contentDescResId: Int,
    topPaddingDp: Float,
    commonDescription: String? = null,
    subTitleDescription: String? = null,
) = HomeEarlyBirdTitleModel(
    titleId = titleResId,
    subTitleId = contentDescResId,
    title = commonDescription,
    subTitle = subTitleDescription,
    marginTop = topPaddingDp
)
