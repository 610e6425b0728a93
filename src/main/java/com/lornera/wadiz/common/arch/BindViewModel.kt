package com.lornera.wadiz.common.arch

import androidx.lifecycle.ViewModel

/**
 * Fragment-scoped holder that decides whether a fragment may drop its binding with its view. Once
 * the binding has been read while missing, the fragment keeps later bindings so such reads stop
 * failing.
 */
class BindViewModel : ViewModel() {
    private var bindingMissing = false

    fun onBindingMissing() {
        bindingMissing = true
    }

    fun shouldReleaseBinding(): Boolean = !bindingMissing
}
