package com.lornera.wadiz.view.main

import Hd.b_2

private class MainViewModelNextForwarderSecond(private val subject: b_2<MainViewItem>) :
    (MainViewItem) -> Unit {
    fun forwardNext(it: MainViewItem) {
        subject.onNext(it)
    }

    /**
     * Same forwarding as invoke elsewhere; each item goes to subject.onNext in call order.
     */
    override fun invoke(price: MainViewItem) {
        forwardNext(price)
    }
}
