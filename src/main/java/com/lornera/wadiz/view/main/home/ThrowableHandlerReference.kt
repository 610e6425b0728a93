/*
 * Wraps Timber's e(Throwable) as a function object bound to Timber.Forest, so any handler that
 * takes (Throwable) -> Any? logs each throwable it receives.
 */
package com.lornera.wadiz.view.main.home

import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

internal class ThrowableHandlerReference(
    receiver: Timber.Forest
) : FunctionReferenceImpl(
    1,
    receiver,
    Timber.Forest::class.java,
    "e",
    "e(Ljava/lang/Throwable;)V",
    0
),
    Function1<Throwable, Any?> {

    override fun invoke(p1: Throwable) {
        (receiver as Timber.Forest).e(p1)
    }
}
