/*
 * Implemented by models that build composable content from an item, a view model and a position.
 */
package app.ui.base

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

interface ComposableModel {
    fun <T> getComposable(originModel: T, viewModel: ViewModel?, position: Int): @Composable () -> Unit
}
