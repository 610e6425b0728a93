/*
 * Shows the funding maker dialog from the view model's dialogState, which is collected as Compose
 * state so each new value recomposes the screen. Default and Ing each render their content inside
 * one shared modal bottom sheet, padded by the navigation bar insets. EmptyState shows a full-size
 * shimmer placeholder with no sheet around it. Every user event, including dismissal of the sheet,
 * goes to viewModel.onComposeEvent as a UiEvent plus an optional payload.
 */
package com.lornera.wadiz.view.dialog.maker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lornera.wadiz.view.personal.UiEvent
import funding.maker.dialog.FundingMakerIngEvent
import fundingmaker.IngDialogContent
import placeholder.ShimmerPlaceholder
import theme.DialogSurfaceColor

/**
 * Dismissing the sheet for either state reports FundingMakerIngEvent.CLICK_CLOSE with a null
 * payload, so the view model handles closing in one place. skipPartiallyExpanded makes the sheet
 * open fully, with no half-height stop.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheetDialog(
    onEvent: (UiEvent, Any?) -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = { onEvent(FundingMakerIngEvent.CLICK_CLOSE, null) },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = DialogSurfaceColor,
        contentColor = DialogSurfaceColor,
        content = content
    )
}

@Composable
fun FundingMakerDialogRoute(
    viewModel: FundingMakerHomeViewModel
) {

    // The by delegate reads the current state value, and each emission recomposes
    // FundingMakerDialogScreen with it.
    val state by viewModel.dialogState.collectAsState()

    FundingMakerDialogScreen(
        state = state,
        onEvent = viewModel::onComposeEvent
    )
}

@Composable
private fun FundingMakerDialogScreen(
    state: MakerDialogState,
    onEvent: (UiEvent, Any?) -> Unit
) {
    Box {
        // The branches cover every MakerDialogState subclass, so a new subclass needs its own
        // branch here.
        when (state) {
            is MakerDialogState.Default -> {
                BottomSheetDialog(
                    onEvent = onEvent
                ) {
                    DefaultDialogContent(
                        modifier = Modifier.padding(WindowInsets.navigationBars.asPaddingValues()),
                        state = state,
                        onEvent = onEvent
                    )
                }
            }

            is MakerDialogState.Ing -> {
                BottomSheetDialog(
                    onEvent = onEvent
                ) {
                    IngDialogContent(
                        modifier = Modifier.padding(WindowInsets.navigationBars.asPaddingValues()),
                        data = state.data,
                        onEvent = onEvent
                    )
                }
            }

            MakerDialogState.EmptyState -> {
                // No sheet is shown here, so this state produces no close event.
                ShimmerPlaceholder(modifier = Modifier.fillMaxSize())
            }
        }
    }
}
