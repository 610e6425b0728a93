/*
 * Holds a background color, an optional image file or resource id, a time value and an image name.
 */
package com.lornera.wadiz.network.dto.intro

import java.io.File

data class Intro(
    val backgroundColor: String,
    val imageFile: File?,
    val introTime: Long,
    val defaultImageRes: Int? = null,
    val imageName: String?
)
