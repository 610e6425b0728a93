/*
 * Singleton function object that answers whether a MainViewItem has a bottom margin by asking the
 * item itself.
 */
package com.lornera.wadiz.view.main

private class MainViewModelBottomMarginReference private constructor() :
    (MainViewItem) -> Boolean {
    companion object { val instance = MainViewModelBottomMarginReference() }
    override fun invoke(it: MainViewItem): Boolean {
        return it.hasBottomMargin()
    }
}
