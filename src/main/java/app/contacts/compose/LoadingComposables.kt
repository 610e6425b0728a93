/*
 * Exposes the loading spinner as a composable lambda for AnimatedVisibility content by delegating
 * to LoadingContentLambda.renderContent.
 */
package app.contacts.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object LoadingComposables {
    val contentLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        with(LoadingContentLambda) { renderContent() }
    }
}
