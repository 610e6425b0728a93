/*
 * Maps the app's three weight roles to Compose font weights and adds TextStyle extensions that
 * return a copy with that weight, leaving the receiver unchanged.
 */
package app.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * Its name matches Compose's FontWeight, so the fields use the fully qualified Compose type.
 */
data class FontWeight(
    val bold: androidx.compose.ui.text.font.FontWeight,
    val medium: androidx.compose.ui.text.font.FontWeight,
    val regular: androidx.compose.ui.text.font.FontWeight,
)

val appFontWeight = FontWeight(
    bold = androidx.compose.ui.text.font.FontWeight.Bold,
    medium = androidx.compose.ui.text.font.FontWeight.Medium,
    regular = androidx.compose.ui.text.font.FontWeight.Normal,
)

fun TextStyle.bold(): TextStyle = copy(fontWeight = appFontWeight.bold)

fun TextStyle.medium(): TextStyle = copy(fontWeight = appFontWeight.medium)

fun TextStyle.regular(): TextStyle = copy(fontWeight = appFontWeight.regular)
