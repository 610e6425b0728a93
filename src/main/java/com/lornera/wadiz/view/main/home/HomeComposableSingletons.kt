/*
 * Holds one reusable composable lambda that renders the home top bar.
 */
package com.lornera.wadiz.view.main.home

import androidx.compose.runtime.Composable

object HomeComposableSingletons {

    val composableLambda: @Composable () -> Unit = {
        HomeTopBarRoot()
    }
}
