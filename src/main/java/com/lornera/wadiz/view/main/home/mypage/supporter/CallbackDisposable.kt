/*
 * Lets a Compose DisposableEffect run the given lambda as its cleanup when the effect is disposed.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import androidx.compose.runtime.DisposableEffectResult

class CallbackDisposable(private val callback: () -> Unit) : DisposableEffectResult {
    override fun dispose() {
        callback()
    }
}
