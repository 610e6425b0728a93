/*
 * An activity base that exposes the Lazy from viewBinding as a plain binding property, resolved on
 * first read and then reused.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding
import app.ext.viewBinding
import com.lornera.wadiz.view.base.BaseWadizWebRxActivity

abstract class LazyBindingContainerView<T : ViewDataBinding>(resId: Int) :
    BaseWadizWebRxActivity(resId) {
    private val lazyBinding: Lazy<T> = viewBinding<T>()
    protected val binding: T
        get() = lazyBinding.value
}
