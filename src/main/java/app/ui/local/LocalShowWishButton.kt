package app.ui.local

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Whether the shorts body shows its wish button. Shown unless a screen provides false.
 */
val LocalShowWishButton: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }
