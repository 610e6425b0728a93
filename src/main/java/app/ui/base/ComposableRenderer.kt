/*
 * A single entry point that asks a ComposableModel for its content lambda and returns that lambda
 * without adding logic.
 */
package app.ui.base

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

object ComposableRenderer {

    fun <T> render(
        model: ComposableModel,
        originModel: T,
        viewModel: ViewModel?,
        position: Int
    ):
        @Composable () -> Unit {
        return model.getComposable(originModel, viewModel, position)
    }
}
