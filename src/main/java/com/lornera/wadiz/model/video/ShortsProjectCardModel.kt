package com.lornera.wadiz.model.video

/**
 * ShortsProjectCardModel contains key information about a project associated with a short-form video.
 *
 * @property title The title of the project.
 * @property keyTitle The key title text shown for the project.
 * @property type The type of the project.
 * @property thumbnailUrl The URL for the project's thumbnail image.
 * @property discountPercent The discount percentage text of the project.
 * @property landingUrl The landing URL of the project.
 * @property badgeUrl The optional badge image URL.
 */
data class ShortsProjectCardModel(
    val title: String,
    val keyTitle: String,
    val type: String,
    val thumbnailUrl: String,
    val discountPercent: String,
    val landingUrl: String,
    val badgeUrl: String?
)
