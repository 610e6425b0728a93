package app.ui.theme

import S0.A_2

/**
 * Three weights; none has a default, so all must be supplied.
 */
data class FontWeight(
    val bold: A_2,
    val medium: A_2,
    val regular: A_2,
)
