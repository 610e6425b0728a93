/*
 * Wraps HomeViewModel.openContent as a one-argument function object bound to one view model, so it
 * can be passed wherever a (String) -> Any? is expected.
 */
package com.lornera.wadiz.view.main.home

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenContentReference(
    receiver: HomeViewModel
) : FunctionReferenceImpl(
    1,
    receiver,
    HomeViewModel::class.java,
    "openContent",
    "openContent(Ljava/lang/String;)V",
    0
),
    Function1<String, Any?> {

    override fun invoke(p1: String) {
        (receiver as HomeViewModel).openContent(p1)
    }
}
