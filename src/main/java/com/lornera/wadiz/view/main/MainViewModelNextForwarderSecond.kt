/*
 * Function object that pushes each MainViewItem into a PublishSubject through forwardNext.
 * Subscribers that join later never see items emitted earlier.
 */
package com.lornera.wadiz.view.main

import io.reactivex.rxjava3.subjects.PublishSubject

private class MainViewModelNextForwarderSecond(private val subject: PublishSubject<MainViewItem>) :
    (MainViewItem) -> Unit {
    fun forwardNext(it: MainViewItem) {
        subject.onNext(it)
    }

    override fun invoke(price: MainViewItem) {
        forwardNext(price)
    }
}
