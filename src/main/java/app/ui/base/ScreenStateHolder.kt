/*
 * Holds composition locals that give composables screen-wide values: a flag that defaults to
 * false, plus view data, an extra use case and a screen size that default to null. The two static
 * locals recompose their whole provided subtree when their value changes.
 */
package app.ui.base

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import app.personal.GetPersonalItemUseCase
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.model.ScreenSize

object ScreenStateHolder {
val flagState: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }

val screenViewDataState: ProvidableCompositionLocal<ScreenViewData?> = staticCompositionLocalOf { null }

val extraState: ProvidableCompositionLocal<GetPersonalItemUseCase?> = staticCompositionLocalOf { null }

val screenSizeState: ProvidableCompositionLocal<ScreenSize?> = compositionLocalOf { null }
}
