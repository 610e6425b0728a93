package com.lornera.wadiz.view.main

import od.b_2

class MainViewModelPairCombinerSecond<T1, T2, R> : b_2<T1, T2, R> {
    override fun a(a: T1, b: T2): R {
        // The second argument becomes the result as is; a is never read.
        @Suppress("UNCHECKED_CAST") return b as R
    }
}
