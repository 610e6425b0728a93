/*
 * A sheet fragment base over BaseLiveEventFragment that requires subclasses to implement initView.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding

abstract class BaseSheetFragment<T : ViewDataBinding>(resId: Int) :
    BaseLiveEventFragment<T>(resId) {

    abstract fun initView()

}
