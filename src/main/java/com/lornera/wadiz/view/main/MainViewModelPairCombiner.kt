package com.lornera.wadiz.view.main

import od.b_2

class MainViewModelPairCombiner<T1, T2, R> : b_2<T1, T2, R> {
    override fun a(a: T1, b: T2): R {
        // Returns b cast to R and ignores a; the cast is unchecked, so a wrong type fails later
        // where the result is used.
        @Suppress("UNCHECKED_CAST") return b as R
    }
}
