/*
 * An error callback that writes any Throwable it receives to Timber's error log.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import timber.log.Timber

class MyWadizMakerViewModelB(
    private val receiver: Timber.Forest
) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        receiver.e(it)
    }
}
