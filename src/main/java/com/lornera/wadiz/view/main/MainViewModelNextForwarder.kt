package com.lornera.wadiz.view.main

import Hd.b_2

private class MainViewModelNextForwarder(private val subject: b_2<MainViewItem>) :
    (MainViewItem) -> Unit {
    fun forwardNext(it: MainViewItem) {
        subject.onNext(it)
    }

    /**
     * Delegates to forwardNext so an instance can stand in for a (MainViewItem) -> Unit.
     */
    override fun invoke(items: MainViewItem) {
        forwardNext(items)
    }
}
