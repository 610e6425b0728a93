/*
 * Width and height of a screen, as floats.
 */
package com.lornera.wadiz.model

data class ScreenSize(
    val width: Float,
    val height: Float
)
