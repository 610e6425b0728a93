/*
 * Function object that pushes each MainViewItem into a PublishSubject through forwardNext. Only
 * subscribers that are present at that moment receive the item.
 */
package com.lornera.wadiz.view.main

import io.reactivex.rxjava3.subjects.PublishSubject

private class MainViewModelNextForwarder(private val subject: PublishSubject<MainViewItem>) :
    (MainViewItem) -> Unit {
    fun forwardNext(it: MainViewItem) {
        subject.onNext(it)
    }

    override fun invoke(items: MainViewItem) {
        forwardNext(items)
    }
}
