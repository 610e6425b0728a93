package com.lornera.wadiz.view.main

import af.a_2

private class MainViewModelErrorForwarderSixth(private val tag: a_2.b_2) :
    (Throwable) -> Unit {
    /**
     * Errors stop here after tag.e; none propagate further.
     */
    override fun invoke(t: Throwable) {
        tag.e(t)
    }
}
