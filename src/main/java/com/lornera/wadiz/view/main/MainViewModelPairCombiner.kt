/*
 * RxJava BiFunction that ignores its first argument and returns the second, cast unchecked to R.
 */
package com.lornera.wadiz.view.main

import io.reactivex.rxjava3.functions.BiFunction

class MainViewModelPairCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(a: T1, b: T2): R {
        @Suppress("UNCHECKED_CAST") return b as R
    }
}
